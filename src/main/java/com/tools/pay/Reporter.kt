/*
 * Builds event parameters from the caller's map plus payment fields. It continues only when the
 * experiment check passes. It then queues the event with the current time and reports a fixed
 * event name.
 */
package com.tools.pay

import app.applog.AnalyticsReporter
import app.applog.EventStore
import app.applog.ExperimentUtil

object Reporter {

    fun onEvent(eventKey: String, map: Map<String, Any>? = null) {
        val params = HashMap<String, Any>()
        // Entries are copied into a new map, so the caller's map is not changed.
        if (map != null) {
            params.putAll(map)
        }

        // 增加参数
        val appLogExperimentId = AnalyticsReporter.appLogExperimentId
        val currencyMode = AnalyticsReporter.getCurrencyMode()
        // When the check fails, the method returns, and nothing is queued or reported.
        if (ExperimentUtil.isEnabled(appLogExperimentId, currencyMode)) {
            params["paymentAmount"] = 0.0
            // Currency modes other than CNY and USD leave paymentCurrency unset.
            when (currencyMode) {
                AnalyticsReporter.CurrencyMode.CNY ->
                    params["paymentCurrency"] =
                        "CNY"

                AnalyticsReporter.CurrencyMode.USD ->
                    params["paymentCurrency"] =
                        "USD"

                else -> {}
            }
        } else {
            return
        }

        // 添加到存储区
        EventStore.enqueue(
            eventKey, System.currentTimeMillis(), params
        )

        AnalyticsReporter.reportEvent("xh_paid", null, false)
    }
}
