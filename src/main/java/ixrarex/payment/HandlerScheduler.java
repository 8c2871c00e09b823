/*
 * Runs scheduled work on an Android Handler's looper thread. Each task is wrapped in a
 * ScheduledRunnable, which is set as the callback of an obtained Message, optionally marked
 * asynchronous, and sent with the delay converted to milliseconds. The wrapper doubles as the
 * Disposable that removes the task again. A HandlerWorker adds per-worker cancellation by tagging
 * its messages with itself, so that its dispose can remove all of them at once.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    private final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
        Message message = Message.obtain(this.handler, scheduled);
        // Asynchronous messages are not held back by the looper's synchronization barriers.
        if (this.async)
            message.setAsynchronous(true);
        // Direct tasks carry no obj token, so no worker's dispose removes them.
        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;

    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable task;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            // Removes a still-pending message whose callback is this wrapper; a task that is
            // already running is not stopped.
            this.handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } catch (Throwable t) {
                // A throwing task is handed to RxPlugins.onError instead of propagating into the
                // Handler's dispatch.
                RxPlugins.onError(t);
            }
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Disposable disposed = EmptyDisposable.INSTANCE;

            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            if (this.disposed)
                return disposed;
            ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
            Message message = Message.obtain(this.handler, scheduled);
            // This token is what removeCallbacksAndMessages(this) in dispose matches.
            message.obj = this;
            if (this.async)
                message.setAsynchronous(true);
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // dispose may run between the first check and the send, so the recheck removes the
            // message just sent and returns the empty disposable.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduled);
                return disposed;
            }
            return scheduled;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a concurrent schedule either returns early or
            // removes its own message in the recheck.
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }
    }
}
