package ixrarex.payment;

/**
 * Singleton that forwards every dispatched log message to Log2.write.
 */
public final class LogListener2 implements LogDispatcher.Listener {
    public static final LogListener2 INSTANCE = new LogListener2();

    @Override
    public final void onLog(String message) {
        Log2.write(message);
    }
}
