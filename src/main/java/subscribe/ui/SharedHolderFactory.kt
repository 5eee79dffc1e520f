/*
 * Builds a new SharedHolder on every call, unlike AppUtils.getSharedHolder, which returns the
 * shared instance.
 */
package subscribe.ui

import app.prefs.SharedHolder

object SharedHolderFactory: () -> SharedHolder {
    override fun invoke(): SharedHolder {
        return SharedHolder()
    }
}
