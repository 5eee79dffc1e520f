/*
 * Holds a lock-free state that serves as both a select instance and a cancel handler. The state
 * field starts at REG_STATE and is written only by compare-and-set through STATE_UPDATER.
 * tryRegister turns the state into a list of registered elements and appends to it. invoke moves
 * any state except COMPLETED_STATE to CANCELLED_STATE. trySelect succeeds exactly when tryRegister
 * records its argument.
 */
package app.select

import app.coroutines.CancelHandler
import app.coroutines.CancelSupport
import app.coroutines.CancellableContinuation
import app.internal.PlatformRegistry
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class CancellableContinuationImpl<R> : CancelHandler(), SelectInstance<R>, CancelSupport {

    // == State Machine ==
    /**
     * 当前状态
     */
    @Volatile
    private var state: Any? = SelectStates.REG_STATE

    /**
     * The updater finds the field named state by reflection, so renaming that field makes
     * initialization throw.
     */
    companion object{
        /**
         *  state
         */
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<CancellableContinuationImpl<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                CancellableContinuationImpl::class.java,
                Any::class.java,
                "state"
            )
    }

    override val context: CoroutineContext?
        get() = null

    /**
     * 与完成状态同等处理的状态标记
     */
    inner class CancelledMarker{}

    override fun trySelect(idempotent: Any?, result: Any?): Boolean {
        // The result argument is ignored; only the idempotent value is registered.
        return tryRegister(idempotent) == 1
    }

    override fun attach(registry: PlatformRegistry<*>, index: Int) {}

    /**
     * 注册
     * 返回 1 已登记，2 已取消，3 已完成
     */
    fun tryRegister(element: Any?): Int{
        while (true){
            when(val current = STATE_UPDATER.get(this)){
                is CancellableContinuation<*> -> continue
                SelectStates.COMPLETED_STATE, is CancelledMarker -> return 3
                SelectStates.CANCELLED_STATE -> return 2
                SelectStates.REG_STATE -> { // 初始状态
                    // A lost compare-and-set falls through and the loop retries with a fresh read;
                    // for example, registering a then b from REG_STATE gives listOf(a), then [a,
                    // b].
                    if (STATE_UPDATER.compareAndSet(this, current, listOf(element))) {
                        return 1
                    }
                }
                is List<*> -> {
                    // current + element builds a new list, so the list already in the state is
                    // never mutated and the compare-and-set checks the exact instance read.
                    if (STATE_UPDATER.compareAndSet(this, current, current + element)) {
                        return 1
                    }
                }
                else -> error("Unexpected state: $current")
            }
        }
    }

    /**
     * 任务取消：未完成时切换为取消状态
     */
    override fun invoke(cause: Throwable?){
        while (true){
            val current = STATE_UPDATER.get(this)
            // Completed is kept; every other state, including a registered list, is overwritten,
            // which drops the registered elements.
            if (current === SelectStates.COMPLETED_STATE){ // 处于完成状态
                return
            }
            if (STATE_UPDATER.compareAndSet(this, current, SelectStates.CANCELLED_STATE)) {
                return
            }
        }
    }
}
