/*
 * Shows whether the user has an active auto-renewal subscription and lets them cancel it. On every
 * resume it queries subscription info over four pay channels. parseData then either fills the
 * date, price and channel views or falls back to the "no auto renewal" state, and subclasses are
 * told the outcome through fetchDataSuccess or fetchDataFailed. The cancel view opens a
 * confirmation dialog only while renewalStatus is 1, and confirming runs cancelRenewal, which
 * cancels by the stored sub id and re-queries the remembered channel. Loading is shown through a
 * main-thread handler: 500 ms late, and once shown kept for at least 1500 ms.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import coroutine.AppScope
import subscribe.ui.AppLog2
import subscribe.ui.DateFormatUtils
import subscribe.ui.DefaultExceptionHandler
import subscribe.ui.AppUtils.centsToYuan
import subscribe.ui.AppUtils.setOnSafeClick

abstract class SubBaseRenewalFragment : Fragment() {

    companion object {
        const val TAG = "SubBaseRenewalFragment"
        /**
         * Minimum milliseconds a shown loading dialog stays visible before dismissLoading closes
         * it.
         */
        const val LOADING_DIALOG_SHOW_MIN_TIME = 1500L
    }

    /**
     * 1 means an active renewal was parsed and enables the cancel dialog; showUnSubUI and a
     * successful cancel reset it to 0.
     */
    var renewalStatus = 0
    var mLoadingDialog: Dialog? = null
    var mCancelRenewalDialog: Dialog? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * One shared runnable instance, so removeCallbacks can withdraw a pending show.
     */
    private val loadingRunnable = Runnable { showLoadingRunnable() }
    /**
     * Stays -1 until parseData reads a subId from an active subscription; cancelRenewal sends
     * whatever value is held.
     */
    private var mSubId: Long = -1


    var tvRenewalDate: TextView? = null
    var tvRenewalPrice: TextView? = null
    var tvPayChannel: TextView? = null
    var vManager: View? = null

    /**
     * Channel of the last active subscription, used by cancelRenewal to re-query; -1 if none was
     * parsed.
     */
    private var mCurrentSubPayChanel = -1

    abstract fun createLoadingDialog(): Dialog?

    abstract fun createCancelRenewalDialog(): SubBaseCancelRenewalDialog

    abstract fun fetchDataSuccess()

    abstract fun fetchDataFailed()

    /**
     * Refetches on each resume so the state refreshes after returning to the screen.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvRenewalDate = view.findViewById(R.id.renewal_date)
        tvRenewalPrice = view.findViewById(R.id.renewal_price)
        tvPayChannel = view.findViewById(R.id.renewal_pay_channel)
        vManager = view.findViewById(R.id.renewal_cancel)
        // Local copy lets the null check smart-cast the mutable property.
        val vManager = vManager
        if (vManager != null)
            vManager.setOnSafeClick {
                if (renewalStatus == 1) {
                    // The dialog is built once and reused, so its cancel callback is wired only
                    // here at creation.
                    if (mCancelRenewalDialog == null) {
                        mCancelRenewalDialog = createCancelRenewalDialog().apply {
                            setOnClickCancelRenewal {
                                AppLog2.d(TAG, "on Click Cancel Renewal")

                                cancelRenewal()

                            }
                        }
                    }
                    // Avoids calling show again while the dialog is already up.
                    if (mCancelRenewalDialog?.isShowing == false) {
                        mCancelRenewalDialog?.show()
                    }
                }
            }
    }

    private fun showUnSubUI() {
        // Returns without touching the views when the fragment is detached.
        val ctx = context ?: return
        renewalStatus = 0
        tvRenewalDate?.text = getString(R.string.str_no_auto_renewal)
        tvRenewalPrice?.text = getString(R.string.str_no_auto_renewal)

        tvPayChannel?.setTextColor(
            ContextCompat.getColor(
                ctx, R.color.color_FF808080
            )
        )
        tvPayChannel?.text = getString(R.string.str_no_auto_renewal)

        (vManager as? TextView)?.text = getText(R.string.str_close)
    }


    fun cancelRenewal() {
        lifecycleScope.launch {
            // Only schedules the dialog; if the request ends within 500 ms, dismissLoading cancels
            // it and nothing appears.
            showLoading()

            val ssResult = PaySdk.cancelSubscribeBySubId(mSubId)

            // A null result or null message counts as failure, the same as a non-success message.
            if (ssResult?.message?.isSuccess() != true) {
                // 取消失败
                Toast.makeText(
                    context, getString(
                        R.string.str_renewal_cancel_failed
                    ), Toast.LENGTH_SHORT
                ).show()
            } else {
                renewalStatus = 0
                (vManager as? TextView)?.setText(R.string.str_close)
                AppLog2.d(TAG, "cancelRenewal 结果:${ssResult?.message}")
                // Re-queries only the remembered channel; a null answer switches to the
                // unsubscribed state.
                val syncSubInfo = PaySdk.querySubscribeInfo(mCurrentSubPayChanel)
                if (syncSubInfo != null) {
                    parseData(syncSubInfo)
                } else {
                    showUnSubUI()
                }
            }
            // Reached after both branches, so loading and the confirmation dialog close on failure
            // too.
            dismissLoading()
            mCancelRenewalDialog?.dismiss()

        }
    }


    private fun parseData(subInfo: SubscribeInfo) {
        AppLog2.d(TAG, "parseData 订阅状态:${subInfo.renewalStatus}")
        val ctx = context ?: return
        // Only status 1 is treated as active; any other value, including null, shows the
        // unsubscribed state.
        if (subInfo.renewalStatus == 1) {
            // Null fields below leave the previous value or text in place.
            subInfo.subId?.let {
                mSubId = it
            }
            renewalStatus = 1
            subInfo.amount?.let {
                // Amount is passed to centsToYuan as a cents string.
                tvRenewalPrice?.text = centsToYuan(it.toString())
            }
            // nextTime is converted to Long and formatted with the minute-precision pattern.
            subInfo.nextTime?.toLong()?.let {
                tvRenewalDate?.text =
                    DateFormatUtils.formatDate("yyyy.MM.dd HH:mm", it)
            }
            subInfo.payChannel?.let {
                mCurrentSubPayChanel = it
                tvPayChannel?.setTextColor(
                    ContextCompat.getColor(
                        ctx, R.color.black
                    )
                )
                // Codes 0, 1, 5 and 7 match the channels fetchData queries; any other code clears
                // the label.
                when (it) {
                    0 -> tvPayChannel?.text = getString(
                        R.string.we_chat_pay
                    )

                    1 -> tvPayChannel?.text = getString(
                        R.string.zhi_fu_bao_pay
                    )

                    5 -> tvPayChannel?.text = getString(
                        R.string.sub_pay_hua_wei
                    )

                    7 -> tvPayChannel?.text = getString(
                        R.string.sub_pay_honor
                    )

                    else -> tvPayChannel?.text = ""
                }
            }
            (vManager as? TextView)?.setText(R.string.str_cancel_auto_renewal)
        } else {
            showUnSubUI()
        }
    }

    fun fetchData() {
        lifecycleScope.launch {
            // Channels are passed in the order 1, 0, 5, 7.
            val subInfo = PaySdkManager.querySubscribeInfo(
                listOf(
                    1, 0, 5, 7
                )
            )
            if (subInfo != null) {
                // The success callback runs before the views are filled.
                fetchDataSuccess()
                parseData(subInfo)
            } else {
                // 未订阅
                showUnSubUI()
                // The failure callback runs after the unsubscribed state is applied.
                fetchDataFailed()
            }
        }
    }

    private fun showLoadingRunnable() {
        // Created lazily; if createLoadingDialog returns null, nothing is shown.
        if (mLoadingDialog == null) {
            mLoadingDialog = createLoadingDialog()
        }
        val dialog = mLoadingDialog ?: return
        if (dialog.isShowing) {
            return
        }
        dialog.show()
        // Start time read by dismissLoading to enforce the minimum display time.
        loadingShowTimestamp = System.currentTimeMillis()
    }

    /**
     * Stays 0 until the loading dialog is first shown.
     */
    private var loadingShowTimestamp = 0L

    fun showLoading() {
        mHandler.removeCallbacks(loadingRunnable)
        // Reposting restarts the 500 ms wait, so repeated calls delay the dialog further.
        mHandler.postDelayed(loadingRunnable, 500)
    }

    fun dismissLoading() {

        mHandler.removeCallbacks(loadingRunnable)

        val dialog = mLoadingDialog
        if (dialog != null && dialog.isShowing) {
            // Example: shown 400 ms ago gives a wait of 1500 - 400 = 1100 ms before dismissing.
            val duration = System.currentTimeMillis() - loadingShowTimestamp
            if (duration < LOADING_DIALOG_SHOW_MIN_TIME) {

                // keep the dialog visible for at least LOADING_DIALOG_SHOW_MIN_TIME
                AppScope.scope.launch(DefaultExceptionHandler() + Dispatchers.Main) {
                    // Waits on the IO dispatcher, then dismisses on Main; launched on AppScope
                    // rather than lifecycleScope.
                    withContext(Dispatchers.IO) {
                        delay(LOADING_DIALOG_SHOW_MIN_TIME - duration)
                    }
                    dialog.dismiss()
                }

            } else {
                dialog.dismiss()
            }
        }
    }
}
