/*
 * Continuation that, when an operation completes, removes its key from the registry's pending map
 * and returns the result unchanged.
 */
package ixrarex.payment;

import android.util.Pair;

public final class ListenerRemover implements ContinuationTask {
    public final PendingRequestRegistry registry;
    public final Pair key;

    public ListenerRemover(PendingRequestRegistry registry, Pair pair) {
        this.registry = registry;
        this.key = pair;
    }

    @Override
    public final Object continueWith(OperationResult result) {
        PendingRequestRegistry registry = this.registry;
        Pair pair = this.key;
        // Locks the registry object itself, so this removal is serialized with any other code that
        // synchronizes on the same registry.
        synchronized (registry) {
            registry.pending.remove(pair);
        }
        return result;
    }
}
