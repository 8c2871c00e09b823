package ixrarex.payment;

/**
 * The SDK core's logging state: the client settings it was started with and, when those ask for
 * file logging, the writer that keeps the log files (AppBase adds it to Logger3's listeners,
 * AppContext.shutdown removes it).
 */
public class TransactionStatusHolder {

    public final ClientSettings config;

    public FileLogWriter fileLogWriter;

    public TransactionStatusHolder(ClientSettings config) {
        this.config = config;
    }
}
