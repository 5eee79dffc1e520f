/*
 * Glue between LoaderManager and MediaLoader: creating the loader is delegated, and a finished
 * load is passed on before the loader is destroyed, so it neither reruns nor redelivers when the
 * screen comes back.
 */
package app.media

import android.database.Cursor
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

/** Runs [loader] once through the screen's loader manager and drops the loader when it is done. */
class MediaLoaderCallbacks(
    private val provider: LoaderManagerProvider,
    private val loader: MediaLoader
) : LoaderManager.LoaderCallbacks<Cursor> {

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> = loader.createLoader()

    override fun onLoadFinished(cursorLoader: Loader<Cursor>, data: Cursor?) {
        loader.onLoaded(data)
        // The loader is destroyed only after onLoaded has read the cursor, because destroying it
        // releases that cursor.
        provider.loaderManager.destroyLoader(cursorLoader.id)
    }

    /**
     * There is nothing to release here, since onLoaded keeps no reference to the cursor.
     */
    override fun onLoaderReset(cursorLoader: Loader<Cursor>) {}
}
