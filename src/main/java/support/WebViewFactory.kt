/*
 * Builds a WebView on the holder; a holder that is not a Context throws a ClassCastException.
 */
package support

import android.content.Context
import android.webkit.WebView

/** Creates the WebView of a web page activity ([holder]) when it is first used. */
class WebViewFactory(private val id: Int, private val holder: Any) : () -> WebView {
    override fun invoke(): WebView = WebView(holder as Context)
}
