/*
 * Inflates or binds layout_watermark_self_test, whose root is a LinearLayoutCompat holding time,
 * people and address text views. inflate creates the view and then delegates to bind, so both
 * paths produce the same field mapping. getRoot returns the LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

public final class LinearTextsBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvPeople;
    @NonNull
    public final TextView tvAddress;

    public LinearTextsBinding(@NonNull LinearLayoutCompat root, @NonNull TextView tvTime, @NonNull TextView tvPeople, @NonNull TextView tvAddress){
        this.root = root;
        this.tvTime = tvTime;
        this.tvPeople = tvPeople;
        this.tvAddress = tvAddress;
    }

    @NonNull
    public static LinearTextsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from that
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.layout_watermark_self_test, parent, false);
        // The view is added by hand only when asked. This path needs a non-null parent, because
        // addView on a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Reusing bind keeps the ID-to-field mapping in one place.
        return bind(root);
    }

    @NonNull
    public static LinearTextsBinding bind(@NonNull View root) {
        // The cast requires the given view to be the LinearLayoutCompat root.
        return new LinearTextsBinding((LinearLayoutCompat) root,
                root.findViewById(R.id.tv_time),
                root.findViewById(R.id.tv_people),
                root.findViewById(R.id.tv_address));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
