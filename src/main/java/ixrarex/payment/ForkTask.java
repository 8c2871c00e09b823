package ixrarex.payment;

/**
 * A fork-join task without a pool: fork runs the task at once on the calling thread, so by the
 * time invoke returns every task it forked has run. status is negative once the task is done:
 * NORMAL when it completed, EXCEPTIONAL when it failed (the exception is kept).
 */
public abstract class ForkTask<V> {

    public static final int DONE_MASK = 0xf0000000;
    public static final int NORMAL = 0xf0000000;
    public static final int EXCEPTIONAL = 0x80000000;

    public volatile int status;

    public volatile Throwable exception;

    public abstract V getRawResult();

    /**
     * Runs the task's work; true when the task is complete on return, false when it completes
     * itself later through setCompletion.
     */
    public abstract boolean exec();

    /**
     * Marks the task done with the given completion, unless it already is; returns the status.
     */
    public final synchronized int setCompletion(int completion) {
        int s = status;
        if (s < 0) {
            return s;
        }
        status = s | completion;
        return completion;
    }

    /**
     * Keeps the exception and marks the task EXCEPTIONAL; returns EXCEPTIONAL when this call
     * recorded it, the earlier done status otherwise.
     */
    public final synchronized int recordExceptionalCompletion(Throwable ex) {
        int s = status;
        if (s < 0) {
            return s & DONE_MASK;
        }
        exception = ex;
        status = s | EXCEPTIONAL;
        return EXCEPTIONAL;
    }

    /**
     * Hook for passing a failure on to related tasks, called after this task recorded it.
     */
    public void setExceptionalCompletion(Throwable ex) {
    }

    public final int doExec() {
        int s = status;
        if (s >= 0) {
            boolean completed;
            try {
                completed = exec();
            } catch (Throwable ex) {
                if (recordExceptionalCompletion(ex) == EXCEPTIONAL) {
                    setExceptionalCompletion(ex);
                }
                return status;
            }
            if (completed) {
                setCompletion(NORMAL);
            }
        }
        return status;
    }

    public final ForkTask<V> fork() {
        doExec();
        return this;
    }

    public final V invoke() {
        doExec();
        return join();
    }

    /**
     * The result once done; a recorded failure is thrown again (checked exceptions wrapped in a
     * RuntimeException).
     */
    public final V join() {
        if ((status & DONE_MASK) == EXCEPTIONAL) {
            Throwable ex = exception;
            if (ex instanceof RuntimeException) {
                throw (RuntimeException) ex;
            }
            if (ex instanceof Error) {
                throw (Error) ex;
            }
            throw new RuntimeException(ex);
        }
        return getRawResult();
    }

    public final boolean isDone() {
        return status < 0;
    }
}
