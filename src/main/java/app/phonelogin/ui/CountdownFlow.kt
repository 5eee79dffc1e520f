/*
 * Cold flow that emits count down to 0, one value per second, restarting per collector; count 3
 * emits 3, 2, 1, 0 over four seconds.
 */
package app.phonelogin.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class CountdownFlow(private val count: Int) {
    val countdown = flow {
        for (i in count downTo 0) {
            delay(1000) // 延迟1秒，模拟倒计时
            emit(i) // 发送倒计时值
        }

    }
}
