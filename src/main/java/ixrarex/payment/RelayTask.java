package ixrarex.payment;

/**
 * Waits for the two tasks that report to it and then runs the task it relays to (a merge of their
 * results) on the thread that completed last. It has no parent of its own; the relayed task
 * carries the chain on.
 */
public final class RelayTask extends CountedTask<Void> {
    public final CountedTask<?> task;

    public RelayTask(CountedTask<?> task) {
        super(null, 1);
        this.task = task;
    }

    @Override
    public void compute() {
    }

    @Override
    public void onCompletion(CountedTask<?> caller) {
        task.compute();
    }
}
