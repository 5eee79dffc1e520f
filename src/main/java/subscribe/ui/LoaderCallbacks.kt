package subscribe.ui

import kotlinx.coroutines.CoroutineScope

/** The steps of a job started by AppUtils.launchWithCallbacks: the work, and what to do when it fails. */
class LoaderCallbacks {
    var onRequest: (suspend CoroutineScope.() -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}
