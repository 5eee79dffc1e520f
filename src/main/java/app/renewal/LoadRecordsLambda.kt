/*
 * Suspend function object that fetches subscription records and, when some exist, replaces the
 * adapter's items and refreshes it; otherwise it only sets net-error visibility.
 */
package app.renewal

import com.tools.pay.PaySdk

class LoadRecordsLambda(private val owner: RecordViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val records = PaySdk.querySubscribeRecord()
        // Null and empty results take the same branch.
        if (records != null && records.isNotEmpty()) {
            owner.setNetErrorVisible(true)
            // The adapter's items are replaced as a whole, never merged.
            val adapter = owner.adapter
            adapter.getItems().clear()
            adapter.getItems().addAll(records)
            adapter.notifyDataSetChanged()
        } else {
            owner.setNetErrorVisible(false)
        }
    }
}
