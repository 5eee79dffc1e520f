/*
 * Contract for a select: an optional context, plus trySelect, which reports whether selection
 * succeeded.
 */
package app.select

import kotlin.coroutines.CoroutineContext

public interface SelectInstance<in R> {
    /**
     * 返回上下文
     */
    public val context: CoroutineContext?

    /**
     * 尝试以给定对象完成选择
     */
    public fun trySelect(idempotent: Any?, result: Any?): Boolean
}
