/*
 * Builds the watermark edit sheet. inflate creates the layout with no parent, and the private
 * constructor looks up the close button, the field list and the confirm text once. The caller
 * gives getRoot to whatever shows the sheet.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the watermark edit sheet (dialog_watermark_edit): close, the field list and confirm. */
public final class WatermarkDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View closeButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView confirmButton;

    private WatermarkDialogBinding(@NonNull LinearLayout root) {
        this.root = root;
        closeButton = root.findViewById(R.id.btn_close);
        recyclerView = root.findViewById(R.id.edit_list);
        confirmButton = root.findViewById(R.id.edit_save_btn);
    }

    @NonNull
    public static WatermarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, inflate returns the layout's own root, which must be a LinearLayout
        // for this cast. Layout params declared on that root are not generated when there is no
        // parent.
        return new WatermarkDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_watermark_edit, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
