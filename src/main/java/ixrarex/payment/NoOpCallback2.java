package ixrarex.payment;

/**
 * A shared instance whose release does nothing, for places that require a Releasable.
 */
public final class NoOpCallback2 implements Releasable {
    public static final NoOpCallback2 INSTANCE = new NoOpCallback2();

    @Override
    public final void release() {
    }
}
