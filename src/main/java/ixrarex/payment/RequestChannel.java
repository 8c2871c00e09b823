package ixrarex.payment;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The requests a card transaction's workflow raises on its way (the host request, card data, PIN
 * data), handed to the listeners of one callback executor on that executor's single thread, as
 * the workflow's outcome is (ServiceLocator). There is one list of listeners per executor.
 *
 * <p>Nothing registers a listener yet: the first commit only posts (StateForwarder,
 * TransactionCallbacks3, OnlineFlowAdapter, DelegatingCallbacks) and names no one who listens, and
 * none of those posters is built by the program, so no request reaches a channel.
 */
public final class RequestChannel {

    /** Hears the requests posted on a channel. */
    public interface Listener {
        void onRequest(Object request);
    }

    private static final Map<DelayedCallback, List<Listener>> CHANNELS = new WeakHashMap<>();

    public final DelayedCallback executor;

    /** Who hears this executor's requests; each is told of a request in posting order. */
    public final List<Listener> listeners;

    public RequestChannel(DelayedCallback executor) {
        this(executor, new CopyOnWriteArrayList<Listener>());
    }

    private RequestChannel(DelayedCallback executor, List<Listener> listeners) {
        this.executor = executor;
        this.listeners = listeners;
    }

    /** A channel onto this executor's listeners, which are made on first use. */
    public static synchronized RequestChannel of(DelayedCallback executor) {
        List<Listener> shared = CHANNELS.get(executor);
        if (shared == null) {
            shared = new CopyOnWriteArrayList<>();
            CHANNELS.put(executor, shared);
        }
        return new RequestChannel(executor, shared);
    }

    /** Hands the request to every listener on the executor's thread. */
    public void post(final Object request) {
        for (final Listener listener : listeners) {
            executor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onRequest(request);
                }
            });
        }
    }

    /** The name some callers use for post. */
    public void dispatch(Object request) {
        post(request);
    }
}
