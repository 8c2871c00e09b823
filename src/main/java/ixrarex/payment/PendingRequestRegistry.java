package ixrarex.payment;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Keeps one running request per key: a second caller with the same key gets the running request
 * instead of starting another. A request leaves the registry when it completes.
 */
public final class PendingRequestRegistry {
    public final Executor executor;
    public final Map<Pair, OperationResult> pending = new HashMap<>();

    public PendingRequestRegistry(Executor executor) {
        this.executor = executor;
    }

    public synchronized OperationResult getOrStart(Pair key, Supplier2<OperationResult> request) {
        OperationResult running = pending.get(key);
        if (running != null) {
            return running;
        }
        OperationResult started = request.get();
        // Registered before the listener, which may run at once for a request already done.
        pending.put(key, started);
        final ListenerRemover remover = new ListenerRemover(this, key);
        started.addOnCompleteListener(executor, new TaskCompletionListener() {
            @Override
            public void onComplete(OperationResult task) {
                remover.continueWith(task);
            }
        });
        return started;
    }
}
