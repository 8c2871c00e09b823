package ixrarex.payment;

public final class LogListener implements LogDispatcher.Listener {
    /**
     * A single shared instance that sends each line straight to Log2.
     */
    public static final LogListener INSTANCE = new LogListener();

    @Override
    public final void onLog(String line) {
        Log2.log(line);
    }
}
