/*
 * Fetches the activity's LoaderManager on every read rather than storing it.
 */
package app.media

import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager

/** The loader manager of the screen that loads the gallery. */
class LoaderManagerProvider(private val activity: FragmentActivity) {
    val loaderManager: LoaderManager get() = LoaderManager.getInstance(activity)
}
