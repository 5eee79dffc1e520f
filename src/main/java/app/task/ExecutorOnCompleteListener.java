/*
 * Adapts an OnCompleteListener to TaskCallback. When the task completes, a runnable goes to the
 * executor, and there the listener receives the task under this adapter's lock.
 */
package app.task;

import com.huawei.hms.support.hwid.service.HuaweiIdAuthAPIServiceImpl;

import taskapi.OnCompleteListener;
import taskapi.Task;
import taskapi.TaskCallback;

import java.util.concurrent.Executor;

public final class ExecutorOnCompleteListener<TResult> implements TaskCallback<TResult> {
    public final Object lock;
    public final OnCompleteListener<TResult> listener;
    public final Executor executor;

    /**
     * The listener argument is stored cast to OnCompleteListener<TResult>, so it must implement
     * that interface.
     */
    public ExecutorOnCompleteListener(ExecutorsImpl.DefaultExecutor executor, HuaweiIdAuthAPIServiceImpl.SignOutOnCompleteListener listener) {
        this.lock = new Object();
        this.listener = (OnCompleteListener<TResult>) listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                Object obj = ExecutorOnCompleteListener.this.lock;
                // The lock keeps this adapter's listener calls one at a time when the executor
                // runs them on several threads.
                synchronized (obj) {
                    OnCompleteListener<TResult> callback = ExecutorOnCompleteListener.this.listener;
                    if (callback != null) {
                        callback.onComplete(task);
                    }
                }
            }
        };
        executor.execute(runnable);
    }
}
