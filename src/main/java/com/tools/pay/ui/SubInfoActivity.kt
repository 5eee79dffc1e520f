/*
 * Shows the current user's membership header and finds whether any subscription channel has an
 * active auto-renewal, which gates the cancel button. onCreate styles the status bar and calls
 * init, which wires the click handlers and starts collecting PaySdk.userFlow to redraw the name,
 * avatar, VIP badge and expiry text. Each onResume queries the user again. A null user or a member
 * gets the content views and a fresh loadSubscriptions run, while a non-member gets the empty
 * state. The click handlers are static companion functions that take the activity explicitly.
 */
package com.tools.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tools.pay.AlertDialogBuilder
import com.tools.pay.PaySdk
import com.tools.pay.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class SubInfoActivity : AppCompatActivity() {

    /**
     * Channel ids come from the launching intent's EXTRA_SUB_CHANNELS extra, and a missing extra
     * falls back to the single channel 1; lazy defers reading the intent until loadSubscriptions
     * first needs it.
     */
    private val channelsLazy = lazy { intent?.getIntArrayExtra(EXTRA_SUB_CHANNELS) ?: intArrayOf(1) }
    /**
     * Holds the payChannel of the renewing subscription, or -1 when loadSubscriptions found none.
     */
    var channelIndex = -1
    var pendingTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.pay_page_bg)
        // OR-ing keeps the decor view's existing flags while adding dark status bar icons for the
        // light page background.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.pay_sdk_sub_info)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen re-checks membership; a null user
        // is handled the same as a VIP here.
        lifecycleScope.launch {
            val user = PaySdk.queryUser()
            if (user == null || user.isVip) {
                setEmptyState(false)
                loadSubscriptions()
            } else {
                setEmptyState(true)
            }
        }
    }

    private fun init() {
        val back = findViewById<View>(R.id.back)
        val list = findViewById<View>(R.id.sub_list)
        val cancel = findViewById<View>(R.id.cancel_sub)

        back.setOnClickListener { onBackClick(this, it) }
        list.setOnClickListener { onSubListClick(this, it) }
        cancel.setOnClickListener { onCancelSubClick(this, it) }
        // Stays disabled until loadSubscriptions finds a channel with renewalStatus 1.
        cancel.isEnabled = false

        val nameTv = findViewById<TextView>(R.id.name)
        val dateTv = findViewById<TextView>(R.id.date)
        val avatarIv = findViewById<ImageView>(R.id.avatar)
        val vipBadgeIv = findViewById<ImageView>(R.id.vip_badge)

        // Refresh the header whenever the current user changes
        lifecycleScope.launch {
            // collectLatest cancels an unfinished redraw when a newer user value arrives.
            PaySdk.userFlow.collectLatest {
                if (it != null) {
                    // Uses id when bizId is an empty string.
                    nameTv.text = "ID：${it.bizId.ifEmpty { it.id }}"
                    PaySdk.payConfig.uiBridge?.loadAvatar?.invoke(avatarIv)
                } else {
                    nameTv.text = "游客"
                    PaySdk.payConfig.uiBridge?.loadAvatar?.invoke(avatarIv)
                }
                if (it != null && it.isVip) {
                    // Visibility is only written when it differs from the wanted value.
                    if (vipBadgeIv.visibility != View.VISIBLE) vipBadgeIv.visibility = View.VISIBLE
                    if (it.isForeverVip) {
                        dateTv.text = getString(R.string.pay_sdk_whole_life_vip)
                        dateTv.setTextColor(ColorStateList.valueOf(Color.parseColor("#8D5814")))
                    } else {
                        val prefix = getString(R.string.pay_sdk_expire_date)
                        // For example, with prefix P of length 4 the text is P, two spaces, then
                        // expireTime; the span below starts at index 4, so the spaces and the time
                        // are coloured and the prefix keeps the default colour.
                        val dateStr = "$prefix  ${it.expireTime}"
                        val span = SpannableString(dateStr).apply {
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#8D5814")),
                                prefix.length,
                                length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                        dateTv.text = span
                    }
                } else {
                    if (vipBadgeIv.visibility != View.GONE) vipBadgeIv.visibility = View.GONE
                    dateTv.setText(R.string.pay_sdk_not_vip)
                }
            }
        }
    }

    /**
     * Empty view and content views are mutually exclusive, so each branch sets all three.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            findViewById<View>(R.id.empty).visibility = View.VISIBLE
            findViewById<View>(R.id.content).visibility = View.GONE
            findViewById<View>(R.id.sub_list).visibility = View.GONE
        } else {
            findViewById<View>(R.id.empty).visibility = View.GONE
            findViewById<View>(R.id.content).visibility = View.VISIBLE
            findViewById<View>(R.id.sub_list).visibility = View.VISIBLE
        }
    }

    fun loadSubscriptions() {
        lifecycleScope.launch {
            // the first channel with a signed auto-renewal is the one the cancel button acts on
            val info = channelsLazy.value.map { PaySdk.querySubscribeInfo(it) }.firstOrNull { it.renewalStatus == 1 }
            // A null result resets both fields, clearing values left over from an earlier resume.
            channelIndex = info?.payChannel ?: -1
            pendingTitle = info?.subId?.toString()
            findViewById<View>(R.id.cancel_sub).isEnabled = info != null
        }
    }

    companion object {
        /**
         * Key for the IntArray extra that channelsLazy reads.
         */
        const val EXTRA_SUB_CHANNELS = "channels"

        @JvmStatic
        fun onBackClick(activity: SubInfoActivity, view: View?) = activity.onBackPressed()

        /** Opens the subscription records. */
        @JvmStatic
        fun onSubListClick(activity: SubInfoActivity, view: View?) {
            val context: Context = activity
            // Opens SubRecordActivity on top of this screen.
            val intent = Intent(context, SubRecordActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** The records button: the same records page. */
        @JvmStatic
        fun onRecordsClick(activity: SubInfoActivity, view: View?) = onSubListClick(activity, view)

        @JvmStatic
        fun onCancelSubClick(activity: SubInfoActivity, view: View?) {
            // Builds a message dialog from the cancel description string, with one OK button whose
            // listener is empty.
            val title = activity.getString(R.string.pay_sdk_cancel_sub_desc)
            AlertDialogBuilder(activity).setMessage(title).setOkButton(activity.getString(R.string.ok)) {
                    _, _ ->  }.show()
        }
    }
}
