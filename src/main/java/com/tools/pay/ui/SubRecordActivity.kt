/*
 * Shows the user's subscription records in a list and lets them ask for a refund on eligible rows.
 * onCreate styles the status bar, wires the back button and attaches RecordAdapter, which reads
 * rows from the public records list. It then passes this activity to LoadRecordsCoroutine in
 * lifecycleScope. A refund tap goes to confirmRefund, which either asks the host app's uiBridge to
 * show a contact screen or confirms and calls requestRefund. requestRefund calls PaySdk.refund,
 * shows the outcome and reloads the records once that dialog closes.
 */
package com.tools.pay.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView


import com.tools.pay.LoadRecordsCoroutine
import com.tools.pay.AlertDialogBuilder
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.entity.SubscribeRecord


import kotlinx.coroutines.launch

class SubRecordActivity : AppCompatActivity() {
    /**
     * The adapter reads this list by position. This class never adds to it, and the field is
     * public through JvmField.
     */
    @JvmField
    val records = ArrayList<SubscribeRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.pay_page_bg)
        // OR-ing in the light-status-bar flag keeps the other existing flags and asks for dark
        // status icons over the page background colour.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.pay_sdk_sub_list)
        val back = findViewById<View>(R.id.back)
        back.setOnClickListener { onBackClick(this@SubRecordActivity, it) }
        val recyclerView =
            findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        recyclerView.adapter = RecordAdapter()
        // The load runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch { LoadRecordsCoroutine(this@SubRecordActivity).run() }
    }

    /**
     * Builds one row per entry in records.
     */
    inner class RecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {
        override fun getItemCount(): Int {
            return records.size
        }

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val record = records[position]
            holder.title.text = record.title
            holder.startTime.text = record.vipStartTimeStr
            holder.endTime.text = record.vipEndTimeStr
            holder.appName.text = record.appName
            holder.channelName.text = record.channelStr
            holder.payTime.text = record.payTimeStr
            holder.orderId.text = record.transactionId
            val channel = record.channel

            // Channels 0, 1, 5 and 8 offer a refund on the first record only; channel 7 on every record
            val refundVisible = when (channel) {
                // For example, channel 5 at position 0 shows the refund group but at position 1
                // hides it, channel 7 at position 3 shows it, and channel 2 never shows it.
                0, 1, 5, 8 -> position == 0
                else -> channel == 7
            }
            holder.refundGroup.visibility = if (refundVisible) View.VISIBLE else View.GONE

            // Status codes 0 to 3 each get their own label. Any other value, including an unknown
            // one, falls back to the last label.
            holder.refundButton.text = when (record.refundOrderStatus) {
                0 -> "退款中"
                1 -> "退款成功"
                2 -> "退款失败"
                3 -> "申请退款"
                else -> "会员已过期"
            }
            // The button is enabled only for status 3 with vipExpireStatus 1. A status 0 row shows
            // its label but stays disabled.
            holder.refundButton.isEnabled = record.vipExpireStatus == 1 && record.refundOrderStatus == 3
            holder.refundButton.setOnClickListener {
                confirmRefund(this@SubRecordActivity, record)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            val view = layoutInflater.inflate(R.layout.pay_sdk_sub_item, parent, false)
            return RecordViewHolder(view)
        }
    }

    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.sub_title)
        val startTime: TextView = itemView.findViewById(R.id.start_time)
        val endTime: TextView = itemView.findViewById(R.id.end_time)
        val appName: TextView = itemView.findViewById(R.id.name)
        val channelName: TextView = itemView.findViewById(R.id.pay_channel)
        val payTime: TextView = itemView.findViewById(R.id.pay_time)
        val orderId: TextView = itemView.findViewById(R.id.order)
        val refundButton: TextView = itemView.findViewById(R.id.refund)
        /**
         * Setting this Group's visibility hides or shows every view it references together.
         */
        val refundGroup: androidx.constraintlayout.widget.Group = itemView.findViewById(R.id.refund_group)
    }

    /**
     * Channel 5 with skuDays 365 or more, channel 7 and channel 8 all go to the host bridge.
     * Channel 5 with skuDays 30 gets the confirmation dialog instead. If uiBridge or
     * showRefundContact is null, the tap does nothing.
     */
    internal fun confirmRefund(activity: SubRecordActivity, record: SubscribeRecord) {
        val isYearly = record.channel == 5 && record.skuDays >= 365
        val isAlipayOld = record.channel == 7
        val isHeytap = record.channel == 8
        if (!isYearly && !isAlipayOld && !isHeytap) {
            AlertDialogBuilder(activity)
                .setMessage(activity.getString(R.string.pay_sdk_refund_prompt))
                .setPositiveButton(activity.getString(R.string.ok)) { requestRefund(activity, record) }
                .show()
        } else {
            // These records are refunded through the host app's contact screen
            PaySdk.payConfig.uiBridge?.showRefundContact?.invoke(activity, record)
        }
    }

    private fun requestRefund(activity: SubRecordActivity, record: SubscribeRecord) {
        PaySdk.showLoading(activity)
        activity.lifecycleScope.launch {
            // A null payOrderId is sent as an empty string. The loading indicator is hidden once
            // this call returns.
            val result = PaySdk.refund(record.payOrderId ?: "", record.channel)
            PaySdk.hideLoading(activity)
            val builder = AlertDialogBuilder(activity)
            // On success the success text is shown. Otherwise the server's messageInfo is shown,
            // unless it is empty or starts with "H", in which case the generic failure text is
            // used.
            val text = if (result?.message?.isSuccess() == true) {
                activity.getString(R.string.pay_sdk_refund_success)
            } else {
                val info = result?.message?.messageInfo ?: ""
                if (info.isEmpty() || info.startsWith("H")) {
                    activity.getString(R.string.pay_sdk_refund_fail)
                } else {
                    info
                }
            }
            val dialog = builder
                .setMessage(text)
                .setNegativeButton(activity.getString(R.string.ok), null)
            // Reload the records once the result dialog is closed
            dialog.setOnDismissListener {
                // A fresh load is launched so the list reflects the refund state after the server
                // call.
                activity.lifecycleScope.launch { LoadRecordsCoroutine(activity).run() }
            }
            dialog.show()
        }
    }

    companion object Launcher {
        fun onBackClick(activity: SubRecordActivity, view: View) {
            // Pressing the on-screen back arrow behaves the same as pressing system back.
            activity.onBackPressed()
        }

        fun start(context: Context) {
            val intent = android.content.Intent(context, SubRecordActivity::class.java)
            // Starting an activity from a non-Activity context such as an application context
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
