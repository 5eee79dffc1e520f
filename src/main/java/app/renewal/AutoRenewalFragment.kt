/*
 * Shows the user's current auto-renewal subscription and lets them start cancelling it. Each
 * onResume calls checkRenewalStatus, which runs at most once per view: pendingLoad is cleared on
 * the first load and is reset, along with isResumed and binding, in onDestroyView. The load
 * queries three subscription types at the same time. It passes the highest-priority one with
 * renewalStatus 1 to a SubscribeInfoBinder, or null and -1 if there is none. A click on the
 * renewal-manager text opens a confirmation dialog only when that text is the cancel string.
 */
package app.renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.R
import com.tools.pay.PaySdk
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import subscribe.dialog.CancelRenewalDialog
import subscribe.ui.AutoRenewalBinding
import subscribe.ui.SubscribeInfoBinder
import subscribe.ui.SwitchUrlOrLoginAction

class AutoRenewalFragment : Fragment() {
    var binding: AutoRenewalBinding? = null

    var subscribeId = NO_ID
    private var isResumed = false
    /**
     * True means status has not been loaded for the current view; it starts true so the first
     * resume loads.
     */
    private var pendingLoad = true

    companion object {
        private const val NO_ID = -1
    }

    override fun onDestroyView() {
        binding = null
        // Resetting this lets a view recreated from the back stack reload status on its next
        // resume.
        pendingLoad = true
        isResumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // isResumed is set first because checkRenewalStatus returns early while it is false.
        checkRenewalStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AutoRenewalBinding.inflate(inflater, container, false).let {
            binding = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvRenewalManager?.setOnClickListener(ActionClickListener(this))
    }

    fun checkRenewalStatus() {
        // For example, a second onResume with the same view finds pendingLoad false and returns,
        // so status is not requeried on every resume.
        if (!isResumed || !pendingLoad) return
        // Cleared before launching, so a failed load is not retried until the view is destroyed.
        pendingLoad = false
        val binder = SubscribeInfoBinder(this)

        val task = { scope: LifecycleCoroutineScope ->
            scope.launch {
                try {
                    // All three queries start before any await, so the total wait is the slowest
                    // query rather than the sum.
                    val yearDeferred = async { PaySdk.querySubscribeInfo(5) }
                    val monthDeferred = async { PaySdk.querySubscribeInfo(1) }
                    val autoDeferred = async { PaySdk.querySubscribeInfo(7) }
                    val yearData = yearDeferred.await()
                    val monthData = monthDeferred.await()
                    val autoData = autoDeferred.await()
                    // A null result or any status other than 1 counts as not renewing.
                    val yearAuto = yearData?.renewalStatus == 1
                    val autoAuto = autoData?.renewalStatus == 1
                    val monthAuto = monthData?.renewalStatus == 1

                    // Priority is 7, then 5, then 1; if both 5 and 1 report status 1, bestType is
                    // 5 and best is yearData.
                    val bestType = when {
                        autoAuto -> 7
                        yearAuto -> 5
                        monthAuto -> 1
                        else -> -1
                    }
                    val best = when {
                        autoAuto -> autoData
                        yearAuto -> yearData
                        monthAuto -> monthData
                        else -> null
                    }
                    binder(best, bestType)
                } catch (e: Throwable) {
                    // An exception from any query, or from the first binder call, falls back to
                    // binding null with type -1.
                    binder(null, -1)
                }
            }
        }
        task(lifecycleScope)
    }

    private fun onCancelAutoRenew() {
        val dlg = CancelRenewalDialog(requireContext()) { confirmed ->
            if (confirmed) {
                // Runs only on confirmation; dismissing the dialog without confirming does
                // nothing.
                SwitchUrlOrLoginAction(0, this)()
            }
        }
        dlg.show()
    }

    /**
     * 续费管理按钮的点击事件：按钮文字为「取消自动续费」时弹出取消确认框。
     */
    class ActionClickListener(
        private val owner: AutoRenewalFragment
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Binding is null after onDestroyView, so a late click is ignored.
            val binding = owner.binding ?: return
            val tv = binding.tvRenewalManager ?: return
            val cancelText = owner.getString(R.string.str_cancel_auto_renewal)
            // Compares against the localized string resource; any other label makes the click a
            // no-op.
            if (tv.text == cancelText) {
                owner.onCancelAutoRenew()
            }
        }
    }
}
