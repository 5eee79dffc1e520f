/*
 * Holds the views of the code input page, looked up by id once from a root view that the caller
 * has already inflated. bind is the only way to make one, since the constructor is private, and
 * getRoot hands back that same root.
 */
package app.phonelogin.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.R;

/** Binding of the code input page (pl_frag_input_verify_layout) of the SMS login. */
public final class VerifyInputBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final LinearLayout layoutView;
    @NonNull
    public final AppCompatTextView phoneText;
    @NonNull
    public final AppCompatEditText codeInput;
    @NonNull
    public final AppCompatTextView resendText;
    @NonNull
    public final AppCompatTextView submitButton;

    /**
     * Each field is filled by findViewById on root, so the root must be the inflated page whose
     * layout has these ids; no view is created here.
     */
    private VerifyInputBinding(@NonNull View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.ivVerifyClose);
        layoutView = root.findViewById(R.id.llVerifyArea);
        phoneText = root.findViewById(R.id.tvVerifyPhone);
        codeInput = root.findViewById(R.id.etVerifyCode);
        resendText = root.findViewById(R.id.tvResend);
        submitButton = root.findViewById(R.id.btnVerifyLogin);
    }

    @NonNull
    public static VerifyInputBinding bind(@NonNull View root) {
        return new VerifyInputBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
