/*
 * Function object whose behavior depends on kind. Kind 0 calls an optional Boolean callback with
 * false and ignores its argument. Any other kind reads the argument as a banner index and copies
 * that banner's title and description into a ProductListFragment.
 */
package subscribe.ui

import app.subscribe.ui2.ProductListFragment

class BannerCallbackLambda(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val cb = target as ((Boolean) -> Unit)?
                cb?.invoke(false)
            }
            else -> {
                val i = (p1 as Number).toInt()
                with(target as ProductListFragment) {
                    binding.bannerTitle.text = banners[i].title
                    binding.bannerDescribe.text = banners[i].describe
                }
            }
        }
    }
}
