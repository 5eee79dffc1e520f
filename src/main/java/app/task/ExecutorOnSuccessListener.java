/*
 * Adapts an OnSuccessListener to TaskCallback. The listener runs on the executor under this
 * adapter's lock.
 */
package app.task;

import taskapi.OnSuccessListener;
import taskapi.Task;
import taskapi.TaskCallback;

import java.util.concurrent.Executor;

public final class ExecutorOnSuccessListener<TResult> implements TaskCallback<TResult> {
    public final Object lock = new Object();
    public final OnSuccessListener<TResult> listener;
    public final Executor executor;

    public ExecutorOnSuccessListener(ExecutorsImpl.DefaultExecutor executor, OnSuccessListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // A task that failed or is unfinished calls nothing.
        if(task.isSuccessful()) {
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    Object obj = ExecutorOnSuccessListener.this.lock;
                    synchronized(obj) {
                        OnSuccessListener successListener = ExecutorOnSuccessListener.this.listener;
                        if (successListener != null) {
                            // isSuccessful was true, so no exception is stored and getResult
                            // returns the value instead of throwing.
                            Object object = task.getResult();
                            successListener.onSuccess(object);
                        }
                    }
                }
            };
            executor.execute(runnable);
        }
    }
}
