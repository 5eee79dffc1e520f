package common

import app.subscribe.ui2.SingleProductFragment

/** The single-product page's agreement step is agreed: the page pays. */
class PlatformRegistry(private val fragment: SingleProductFragment) : () -> Unit {
    override fun invoke() = fragment.pay()
}
