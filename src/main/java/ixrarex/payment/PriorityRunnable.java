package ixrarex.payment;

public final class PriorityRunnable implements Runnable {

    public final Runnable task;

    public PriorityRunnable(Runnable task, int priority) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Sets the running thread to default priority (0) before delegating.
        android.os.Process.setThreadPriority(0);
        this.task.run();
    }
}
