/*
 * Adapts an (Int) -> Unit function into a FlowCollector, passing each emitted value straight
 * through.
 */
package app.phonelogin.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector 处理int
 */
class IntCollector(val function: (Int) -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        function.invoke(value)
    }
}
