package ixrarex.payment;

public final class ConditionalExecutor implements Runnable {

    public final ExecutionFlow flow;

    @Override
    public final void run() {
        ExecutionFlow task = this.flow;
        // The action either runs now or is handed to the handler to run once it is prepared. This
        // method never does both.
        RetryTask action = new RetryTask(task);
        // not ready yet: let the handler run the action once prepared
        if (!task.handler.isReady()) {
            task.handler.prepare(action, null);
        } else {
            action.execute();
        }
    }

    public ConditionalExecutor(ExecutionFlow task) {
        this.flow = task;
    }
}
