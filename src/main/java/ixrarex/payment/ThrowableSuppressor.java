/*
 * Records suppressed throwables through Throwable.addSuppressed, which rejects null and
 * self-suppression.
 */
package ixrarex.payment;

public final class ThrowableSuppressor extends ThrowableRecorder {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
