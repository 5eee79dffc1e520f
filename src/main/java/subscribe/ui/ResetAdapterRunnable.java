/*
 * Runnable that fires the product adapter's reset callback, reading it at run time so the latest
 * one is used.
 */
package subscribe.ui;

import com.base.subscribe.module.product.adapter.ProductAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAdapterRunnable implements Runnable {
    
    public final ProductAdapter adapter;
    
    public ResetAdapterRunnable(ProductAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void run() {
        Function0<Unit> callback = this.adapter.getResetAdapterCallback();
        // If no callback is set, run does nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
