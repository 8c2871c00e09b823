/*
 * Tracks pending results and requests in synchronized weak-keyed maps, so entries vanish once
 * their keys are garbage collected. notifyAll sends one status to all of them, or only to those
 * flagged true.
 */
package ixrarex.payment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultNotifier {

    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());
    public final Map<Request<?>, Boolean> listeners = Collections.synchronizedMap(new WeakHashMap<Request<?>, Boolean>());

    public final void notifyAll(boolean force, Status status) {
        Map<BasePendingResult<?>, Boolean> rCopy;
        Map<Request<?>, Boolean> lCopy;
        // Iterating a synchronized map needs its lock, so each map is copied under it and the
        // callbacks run unlocked on the copies.
        synchronized (pendingResults) {
            rCopy = new HashMap<>(pendingResults);
        }
        synchronized (listeners) {
            lCopy = new HashMap<>(listeners);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : rCopy.entrySet()) {
            // With force false, entries whose flag is false are skipped.
            if (!force && !entry.getValue()) {
                continue;
            }
            entry.getKey().h(status);
        }
        for (Map.Entry<Request<?>, Boolean> entry : lCopy.entrySet()) {
            if (!force && !entry.getValue()) {
                continue;
            }
            entry.getKey().setException(new StatusException(status));
        }
    }
}
