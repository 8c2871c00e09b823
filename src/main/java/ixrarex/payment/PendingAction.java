/*
 * Bundles a keyed request with the callback to run when it is done; scheduler alone is not final
 * and may be replaced.
 */
package ixrarex.payment;

public class PendingAction {
    public final Runnable onDone;
    public final ResponseCode request;
    public final String key;
    public ActivityContext scheduler;

    public PendingAction(ActivityContext scheduler, String key, ResponseCode request, Runnable onDone) {
        this.scheduler = scheduler;
        this.key = key;
        this.request = request;
        this.onDone = onDone;
    }
}
