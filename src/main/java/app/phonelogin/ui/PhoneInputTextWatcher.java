/*
 * Reacts only after each edit, reading the whole text and updating the clear and submit buttons of
 * the binding.
 */
package app.phonelogin.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

import kotlin.text.StringsKt;

/**
 * Shows the clear button while the phone input holds text, and enables the submit button only while it is not blank.
 */
public final class PhoneInputTextWatcher implements TextWatcher {
    public final PlPhoneInputFrag frag;
    public final PhoneInputBinding state;

    public PhoneInputTextWatcher(PlPhoneInputFrag frag, PhoneInputBinding state) {
        this.frag = frag;
        this.state = state;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable is read as empty text, which hides the clear button and disables submit.
        String value = editable == null ? "" : editable.toString();
        state.clearButton.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
        // Emptiness and blankness differ: "  " shows the clear button yet keeps submit disabled.
        state.submitButton.setEnabled(!StringsKt.isBlank(value));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
