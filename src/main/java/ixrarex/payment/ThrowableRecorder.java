package ixrarex.payment;

/**
 * Records an exception suppressed while another was being handled.
 */
public abstract class ThrowableRecorder {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
