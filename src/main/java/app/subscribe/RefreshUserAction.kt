package app.subscribe

import a.a_2
import androidx.lifecycle.lifecycleScope
import com.common.pay.ui.SubMultiProductsFragment

class RefreshUserAction(private val fragment : SubMultiProductsFragment) : () -> Unit
{
    override fun invoke() {
        // Launches the account query in the fragment's lifecycle scope, so it is cancelled with
        // the fragment.
        a_2.f(fragment.lifecycleScope, null, 0, {
            queryUserCoroutine(
                fragment
            )
        }, 3)
    }
}
