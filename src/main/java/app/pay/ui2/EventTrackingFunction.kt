/*
 * Reports one analytics event with a single EventParams name/value pair, sending target 2 for mode
 * 0, target 1 for mode 1 and target 3 for any other mode.
 */
package app.pay.ui2

import analytics.Analytics
import app.analytics.EventParams

object EventTrackingFunction : (String, String, String, Int) -> Unit {
    override fun invoke(key: String, params: String, value: String, mode: Int) {
        val param = EventParams(params, value)
        // 使用 when 表达式判断当前模式
        val target = when (mode) {
            0 -> 2
            1 -> 1
            else -> 3
        }

        // 上报事件
        Analytics.logEventMap(key, mapOf(param.name to param.value), target)
    }
}
