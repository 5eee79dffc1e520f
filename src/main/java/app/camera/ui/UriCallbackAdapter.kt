/*
 * Exposes a Uri callback as a Function1 by delegating each invocation to it.
 */
package app.camera.ui

import android.net.Uri

class UriCallbackAdapter(
    private val callback: (Uri?) -> Unit
) : Function1<Uri?, Unit> by callback
