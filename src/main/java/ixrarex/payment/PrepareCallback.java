package ixrarex.payment;

/**
 * Told that the animation (kind 0) or the sound (kind 1) has finished loading, well or not; both
 * kinds let the tracker report to the handler once neither part is still loading.
 */
public final class PrepareCallback extends ArityLambda implements Supplier<VoidResult> {
    public final int kind;
    public final MediaStateTracker tracker;
    public final StatusHandler handler;

    public PrepareCallback(int kind, MediaStateTracker tracker, StatusHandler handler) {
        super(0);
        this.kind = kind;
        this.tracker = tracker;
        this.handler = handler;
    }

    @Override
    public final VoidResult get() {
        MediaStateTracker.checkErrors(tracker, handler);
        return VoidResult.INSTANCE;
    }
}
