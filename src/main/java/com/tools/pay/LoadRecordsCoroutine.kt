/*
 * Suspends on the record query, then replaces the contents of the activity's records list and
 * redraws the recycler view.
 */
package com.tools.pay

import com.tools.pay.ui.SubRecordActivity

/** Loads the user's subscription records into the record screen's list. */
internal class LoadRecordsCoroutine(private val activity: SubRecordActivity) {
    suspend fun run() {
        val loaded = PaySdk.querySubscribeRecord()
        activity.records.clear()
        activity.records.addAll(loaded)
        // With no adapter set, the list is filled but nothing redraws.
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter?.notifyDataSetChanged()
    }
}
