package ixrarex.payment;

public final class PriorityRunnable implements Runnable {

    public final Runnable task;

    public final int priority;

    public PriorityRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // Sets the running thread to the given priority before delegating.
        android.os.Process.setThreadPriority(this.priority);
        this.task.run();
    }
}
