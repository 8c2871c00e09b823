/*
 * Holds the single outcome of an asynchronous task and runs callbacks once it is known. The state
 * sits in fields guarded by lock, and exactly one of setResult, setException or setCanceled
 * settles it. After that, the first two throw and setCanceled returns false. Each add method wraps
 * its listener in a check of the outcome, then either queues it in pending or, if the result has
 * already settled, hands it to its executor at once. Settling drains pending outside the lock, so
 * listeners never run while lock is held.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation: it settles once, with a value, an exception or as
 * canceled, and runs the listeners added to it on their executors. Listeners added after it
 * settled run at once.
 */
public class OperationResult<TResult> {
    /**
     * Guards complete, canceled, value, exception and pending, so a settle and an add cannot
     * interleave.
     */
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public TResult value;
    public Exception exception;
    /**
     * Dispatch runnables waiting for the result to settle; each is run once by flush, then
     * dropped.
     */
    public final List<Runnable> pending = new ArrayList<>();

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            // A canceled result counts as settled but not successful, and so does one with an
            // exception.
            return complete && !canceled && exception == null;
        }
    }

    /** The value of a successful result; a failed one throws its exception wrapped. */
    public final TResult getValue() {
        // The checks run in this order, so an unsettled result throws IllegalStateException before
        // the canceled or failed cases are looked at.
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new WrappedRuntimeException(exception);
            }
            return value;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final OperationResult<TResult> addOnSuccessListener(Executor executor, final OnResultListener<? super TResult> listener) {
        final OperationResult<TResult> task = this;
        addListener(executor, new Runnable() {
            @Override
            public void run() {
                if (task.isSuccessful()) {
                    listener.onSuccess(task.value);
                }
            }
        });
        return this;
    }

    public final OperationResult<TResult> addOnFailureListener(Executor executor, final FailureListener listener) {
        final OperationResult<TResult> task = this;
        addListener(executor, new Runnable() {
            @Override
            public void run() {
                // Fires only for a real failure: a canceled result with no exception is skipped,
                // so cancel listeners and failure listeners never both fire.
                if (!task.canceled && task.exception != null) {
                    listener.onFailure(task.exception);
                }
            }
        });
        return this;
    }

    public final OperationResult<TResult> addOnCanceledListener(Executor executor, final Callback5 listener) {
        final OperationResult<TResult> task = this;
        addListener(executor, new Runnable() {
            @Override
            public void run() {
                if (task.canceled) {
                    listener.onComplete();
                }
            }
        });
        return this;
    }

    public final OperationResult<TResult> addOnCompleteListener(Executor executor, final TaskCompletionListener<TResult> listener) {
        final OperationResult<TResult> task = this;
        addListener(executor, new Runnable() {
            @Override
            public void run() {
                // Runs for every outcome; the listener reads the result itself to tell success,
                // failure and cancel apart.
                listener.onComplete(task);
            }
        });
        return this;
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            // A second settle throws here, before complete is touched, so the first outcome is
            // kept.
            checkNotComplete();
            complete = true;
            value = result;
        }
        flush();
    }

    public final void setException(Exception e) {
        // A null exception is rejected because a null exception field is how isSuccessful tells
        // success.
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = e;
        }
        flush();
    }

    /** Cancels the result unless it has already settled; returns whether it did. */
    public final boolean setCanceled() {
        synchronized (lock) {
            // Unlike the setters, a late cancel is not an error; it only reports false.
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flush();
        return true;
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    private void addListener(final Executor executor, final Runnable listener) {
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                executor.execute(listener);
            }
        };
        synchronized (lock) {
            // The complete check and the queueing share one lock hold, so a listener is either
            // flushed by the settle or run here, never both and never neither.
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        // Runs on the caller's thread only to hand off; the listener itself runs on the executor.
        dispatch.run();
    }

    private void flush() {
        List<Runnable> listeners;
        synchronized (lock) {
            // Copying before clearing lets the listeners run outside the lock; later adds see
            // complete and run directly.
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
