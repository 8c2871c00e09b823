package ixrarex.payment;

/**
 * A shared instance whose release does nothing, for places that require a Releasable; as an
 * EventListener2 it takes the answer to a request nobody waits for (PaymentRegisterFailed).
 */
public final class NoOpCallback2 implements Releasable, EventListener2 {
    public static final NoOpCallback2 INSTANCE = new NoOpCallback2();

    @Override
    public final void release() {
    }

    @Override
    public final void handleEvent(TypedRequest event) {
        Log2.debug("Unanswered request result: %s", event.status);
    }

    @Override
    public final void onProgress(int progress) {
        Log2.debug("Unanswered request progress: %d", progress);
    }
}
