/*
 * Input filter that drops insertions made only of whitespace, returning "". Anything else is
 * accepted as typed by returning null.
 */
package app.phonelogin.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class WhitespaceInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean z = false;
        if (source != null) {
            z = StringsKt.isBlank(source);
        }
        if (z) {
            // An empty source, as in a deletion, also returns "", which has no visible effect.
            return "";
        }
        return null;
    }
}
