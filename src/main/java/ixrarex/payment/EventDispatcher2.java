/*
 * Holds the parts for dispatching events: the client, the configs and capacity taken from a
 * KeyBlock, a context-backed entry cache and a single-thread scheduler. Entry pairs a Condition
 * with a StatusFlags listener.
 */
package ixrarex.payment;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class EventDispatcher2 {

    public final int capacity;
    public final EventConfig[] configs;
    public final EventClient client;
    public final HashMap<EventConfig, Entry> entries;
    public final ScheduledExecutorService scheduler;

    public EventDispatcher2(EventClient client, KeyBlock seed, Context context) {
        // Taken from the seed's key length, while configs takes its keys array.
        this.capacity = seed.keyLength;
        this.configs = seed.keys;
        this.client = client;
        entries = new EntryCache(this, context);
        // With a single thread, scheduled tasks run one at a time.
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public static class Entry {
        public final Condition key;
        public final Consumer2<StatusFlags> listener;

        public Entry(Condition key, Consumer2<StatusFlags> listener) {
            this.key = key;
            this.listener = listener;
        }
    }
}
