package ixrarex.payment;

import android.content.Context;

import java.util.HashMap;

/**
 * EventDispatcher2's entries, one per event config, sized for the dispatcher's capacity.
 */
public class EntryCache extends HashMap<EventConfig, EventDispatcher2.Entry> {
    public final EventDispatcher2 dispatcher;
    public final Context context;

    public EntryCache(EventDispatcher2 dispatcher, Context context) {
        super(Math.max(dispatcher.capacity, 1));
        this.dispatcher = dispatcher;
        this.context = context;
    }
}
