package ixrarex.payment;

/**
 * Passes each event on to its listener on the executor's thread, not on the caller's.
 */
public class ExecutorCallback<T extends Event> implements EventListener3<T> {

    public final EventListener3<T> listener;
    public final DelayedCallback executor;

    public ExecutorCallback(EventListener3<T> listener, DelayedCallback executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void onEvent(T event) {
        executor.executor.execute(() -> listener.onEvent(event));
    }
}
