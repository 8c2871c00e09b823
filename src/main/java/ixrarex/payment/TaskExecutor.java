/*
 * Lazily created singleton that forwards execute and isMainThread to the current delegate. That
 * delegate can be replaced and starts as the DefaultDelegate also kept in fallback.
 */
package ixrarex.payment;

public class TaskExecutor extends Delegate {
    public Delegate current;
    public Delegate fallback;
    /**
     * volatile, so the double-checked getInstance publishes a fully constructed executor.
     */
    public static volatile TaskExecutor instance;

    public static TaskExecutor getInstance() {

        if (instance != null) {
            return instance;
        }

        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }

        return instance;
    }

    public TaskExecutor() {
        fallback = new DefaultDelegate();
        current = fallback;
    }

    @Override
    public boolean isMainThread() {
        return current.isMainThread();
    }

    @Override
    public void execute(Runnable command) {
        current.execute(command);
    }

}
