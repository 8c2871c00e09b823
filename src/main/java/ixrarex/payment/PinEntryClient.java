package ixrarex.payment;

/**
 * The client of the remote PIN entry service and the connection its requests go over.
 */
public class PinEntryClient {
    public final Connection connection;

    public PinEntryClient(Connection connection) {
        this.connection = connection;
    }

    /** A connection to the service, with the executor its requests run on. */
    public static class Connection {
        public final RequestExecutor executor;

        public Connection(RequestExecutor executor) {
            this.executor = executor;
        }
    }
}
