package ixrarex.payment;

/**
 * The mobile terminal id of the SDK core's current session (the numbers DefaultTransactionHandler
 * stamps a transaction with), for the steps that look a transaction up outside a running flow.
 */
public class TerminalIdProvider {

    public static TerminalIdProvider instance;

    public final SessionNumbers numbers;

    public TerminalIdProvider(SessionNumbers numbers) {
        this.numbers = numbers;
    }

    public static synchronized void init(SessionNumbers numbers) {
        instance = new TerminalIdProvider(numbers);
    }

    public static synchronized TerminalIdProvider getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TerminalIdProvider is not initialized");
        }
        return instance;
    }

    public Integer getMobileTerminalId() {
        synchronized (numbers) {
            return numbers.mobileTerminalId;
        }
    }
}
