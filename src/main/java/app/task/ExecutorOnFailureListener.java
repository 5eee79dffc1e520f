/*
 * Adapts an OnFailureListener to TaskCallback. The listener runs on the executor under this
 * adapter's lock.
 */
package app.task;

import taskapi.OnFailureListener;
import taskapi.Task;
import taskapi.TaskCallback;

import java.util.concurrent.Executor;

public final class ExecutorOnFailureListener<TResult> implements TaskCallback<TResult> {
    public final Object lock = new Object();
    public final OnFailureListener listener;
    public final Executor executor;

    public ExecutorOnFailureListener(ExecutorsImpl.DefaultExecutor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Only failed tasks are reported to the failure listener
        if (!task.isSuccessful()) {
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    Object obj = ExecutorOnFailureListener.this.lock;
                    synchronized (obj) {
                        OnFailureListener failureListener = ExecutorOnFailureListener.this.listener;
                        if (failureListener != null) {
                            // The listener receives the task's stored exception.
                            Exception exc = task.getException();
                            failureListener.onFailure(exc);
                        }
                    }
                }
            };
            executor.execute(runnable);
        }
    }
}
