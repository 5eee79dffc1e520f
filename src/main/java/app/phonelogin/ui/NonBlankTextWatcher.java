/*
 * Keeps the verification submit button enabled only while the field holds non-blank text.
 */
package app.phonelogin.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

public final class NonBlankTextWatcher implements TextWatcher {
    public final VerifyInputBinding verifyState;

    public NonBlankTextWatcher(VerifyInputBinding verifyState) {
        this.verifyState = verifyState;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        VerifyInputBinding verifyState = this.verifyState;
        boolean nonBlank = true;
        boolean handled = false;
        if (editable != null) {
            String value = editable.toString();
            // Enabling depends on this text: "" or "   " disables the button and "12" enables it.
            if (value != null) {
                if (StringsKt.isBlank(value)) {
                    nonBlank = false;
                }

                verifyState.submitButton.setEnabled(nonBlank);
                handled = true;
            }
        }

        // A null Editable, or a null string from it, also disables the button.
        if (!handled) {
            verifyState.submitButton.setEnabled(false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
