/*
 * Scheduler thread that takes a permit from the scheduler's semaphore and then drains its blocking
 * queue, setting each task's priority from the task's flag. When the queue is empty, it waits on
 * its own lock for up to 30 seconds and exits if the queue is still empty under the scheduler's
 * thread lock. On exit, it returns the permit, wakes waiters on that lock and clears the
 * scheduler's worker or network reference to itself.
 */
package ixrarex.payment;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class SchedulerThread extends Thread {

    /**
     * Планировщик, которому принадлежит этот поток.
     */
    public final TaskScheduler scheduler;

    /**
     * Синхронизатор, применяемый именно к этой нити.
     */
    public final Object lock;

    /**
     * Очередь задач, которые нужно выполнить.
     */
    public final BlockingQueue<ScheduledTask<?>> queue;

    /**
     * Warns as "<name> was interrupted" with the exception attached; interrupts are reported and
     * never stop either loop.
     */
    public final void reportInterrupt(InterruptedException e) {
        Logger warn = this.scheduler.log().warn;
        String name = this.getName();
        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 23);
        sb.append(name);
        sb.append(" was interrupted");
        warn.logException(sb.toString(), e);
    }

    public SchedulerThread(TaskScheduler scheduler, String name, BlockingQueue<ScheduledTask<?>> queue) {
        super();
        this.scheduler = scheduler;
        this.lock = new Object();
        // A null queue fails here with a NullPointerException.
        this.queue = Objects.requireNonNull(queue, "null reference");
        this.setName(name);
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Retries until a permit is held, so no task runs without one, even after interrupts.
        while (!acquired) {
            try {
                this.scheduler.semaphore.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                this.reportInterrupt(e);
            }
        }

        try {
            int i = Process.getThreadPriority(Process.myTid());

            while (true) {
                ScheduledTask<?> task = queue.poll();
                if (task != null) {
                    // High-priority tasks keep the thread's starting priority; the others run at
                    // background priority, set anew for each task.
                    int priority = task.highPriority ? i : Process.THREAD_PRIORITY_BACKGROUND;
                    Process.setThreadPriority(priority);
                    task.run();
                    continue;
                }
                synchronized (this.lock) {
                    // Rechecked under the lock, so the wait is skipped if a task arrived after the
                    // poll.
                    if (queue.peek() == null) {
                        try {
                            this.lock.wait(30000L);
                        } catch (InterruptedException e) {
                            this.reportInterrupt(e);
                        }
                    }
                }

                synchronized (this.scheduler.threadLock) {
                    // A task queued before this check keeps the thread looping instead of exiting.
                    if (queue.peek() == null) {
                        break;
                    }
                }
            }
        } finally {
            synchronized (this.scheduler.threadLock) {
                this.scheduler.semaphore.release();
                this.scheduler.threadLock.notifyAll();
                TaskScheduler scheduler = this.scheduler;
                if (this == scheduler.workerThread) {
                    scheduler.workerThread = null;
                } else if (this == scheduler.networkThread) {
                    scheduler.networkThread = null;
                } else {
                    scheduler.log().error.log("Current scheduler thread is neither worker nor network");
                }
            }
        }
    }
}
