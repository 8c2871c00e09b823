/*
 * Holds two shared executors. The main-thread one posts each Runnable to a Handler on the main
 * Looper, so tasks run later on the UI thread in the order they were posted.
 */
package ixrarex.payment;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static final Executor backgroundExecutor = new DirectExecutor();
    public static final Executor mainThreadExecutor = new MainThreadExecutor();

    public static final class MainThreadExecutor implements Executor {
        /**
         * Always bound to the main looper, whatever thread creates the executor.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        public final void execute(Runnable runnable) {
            this.handler.post(runnable);
        }
    }
}
