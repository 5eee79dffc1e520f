/*
 * Callback that records the current time as the start time for the given SKU tag.
 */
package subscribe.ui

import com.base.subscribe.manager.ProductDownTimeManager

class SaveStartTimeLambda : (String) -> Unit {
    override fun invoke(skuTag: String) {
        ProductDownTimeManager.saveStartTime(skuTag, System.currentTimeMillis())
    }

    companion object {
        /**
         * Shared stateless instance, exposed as a plain static field for Java callers.
         */
        @JvmField
        val instance = SaveStartTimeLambda()
    }
}
