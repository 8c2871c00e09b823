package ixrarex.payment;

/**
 * Singleton that forwards every dispatched log message to Logger2.write.
 */
public final class LogListener2 implements LogDispatcher.Listener {
    public static final LogListener2 INSTANCE = new LogListener2();

    @Override
    public final void onLog(String message) {
        Logger2.write(message);
    }
}
