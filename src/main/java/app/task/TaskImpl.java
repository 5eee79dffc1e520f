/*
 * Task whose state is guarded by one lock. Listeners added before completion wait in a list until
 * notifyListeners runs them. Listeners added after completion run at once on the caller's thread.
 * The success and failure helpers wrap listeners so that they run on the shared default executor.
 * completed has to be set before notifyListeners, because that call drops the list and later
 * additions depend on isComplete to skip it.
 */
package app.task;

import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;
import taskapi.Task;
import taskapi.TaskCallback;
import taskapi.TaskExecutors;

import java.util.ArrayList;

public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    /**
     * Becomes null after notifyListeners has finished.
     */
    public ArrayList listeners = new ArrayList();
    public boolean completed;
    public TResult result;
    public Exception exception;

    @Override
    public final TaskImpl addOnFailureListener(OnFailureListener listener) {
        // The listener is wrapped so it runs on TaskExecutors' shared executor, not on the
        // completing thread.
        ExecutorsImpl.DefaultExecutor executor = TaskExecutors.shared.executor;
        ExecutorOnFailureListener<TResult> listener2 = new ExecutorOnFailureListener<>(executor, listener);
        addListener(listener2);
        return this;
    }

    @Override
    public final TaskImpl addOnSuccessListener(OnSuccessListener listener) {
        ExecutorsImpl.DefaultExecutor executor = TaskExecutors.shared.executor;
        ExecutorOnSuccessListener<TResult> listener2 = new ExecutorOnSuccessListener<>(executor, listener);
        addListener(listener2);
        return this;
    }

    @Override
    public final Exception getException() {
        Object obj = lock;
        synchronized (obj) {
            return exception;
        }
    }

    @Override
    public final TResult getResult() {
        Object obj = lock;
        synchronized (obj) {
            if (exception != null) {
                // A failed task throws its exception wrapped in RuntimeException instead of
                // returning a result.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public final boolean isSuccessful() {
        Object obj = lock;
        synchronized (obj) {
            boolean z = true;
            // True only when the task has completed with no exception, so an unfinished task
            // reports false.
            if(completed && exception == null) {
            } else {
                z = false;
            }
            return z;
        }
    }

    // Runs the listener right away when already complete, otherwise queues it
    public final void addListener(TaskCallback listener) {
        boolean zIsComplete;
        Object obj = lock;
        synchronized (obj) {
            zIsComplete = isComplete();
            if (!zIsComplete) {
                listeners.add(listener);
            }
        }
        // The callback runs outside the lock, so a listener that takes the lock itself does not
        // block while holding it.
        if (zIsComplete) {
            listener.onComplete(this);
        }
    }

    /**
     * Each callback runs while the lock is held. A checked exception is rethrown as
     * RuntimeException. A throwing callback stops the loop before the list is cleared, so the
     * callbacks after it are not run.
     */
    public final void notifyListeners() {
        synchronized (this.lock) {
            for (TaskCallback next : (ArrayList<TaskCallback>) this.listeners) {
                try {
                    next.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception exc) {
                    throw new RuntimeException(exc);
                }
            }
            this.listeners = null;
        }
    }

    public final boolean isComplete() {
        Object obj = lock;
        synchronized (obj) {
            return completed;
        }
    }
}
