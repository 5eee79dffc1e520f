/*
 * Callable action that starts the account query for a fragment.
 */
package app.subscribe

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.common.pay.ui.SubMultiProductsFragment

class RefreshUserAction(private val fragment : SubMultiProductsFragment) : () -> Unit
{
    override fun invoke() {
        // Tied to the fragment's lifecycleScope, so the query is cancelled when that lifecycle is
        // destroyed.
        fragment.lifecycleScope.launch {
            queryUserCoroutine(
                fragment
            )
        }
    }
}
