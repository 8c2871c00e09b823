/*
 * Exposes one scheduler that posts to the Android main looper. The nested holder creates it, and
 * the static block reads it, rejects null and rethrows any failure wrapped by ExceptionHelper, so
 * a problem surfaces when SchedulerHolder is first initialized.
 */
package ixrarex.payment;

import android.os.Handler;
import android.os.Looper;

public final class SchedulerHolder {
    public static final class MainThreadSchedulerHolder {
        public static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
    public static final Scheduler MAIN_SCHEDULER;
    static {
        Scheduler scheduler;
        try {
            scheduler = MainThreadSchedulerHolder.MAIN_THREAD;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable t) {
            throw ExceptionHelper.wrap(t);
        }

        MAIN_SCHEDULER = scheduler;
    }
}
