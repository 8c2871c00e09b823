package ixrarex.payment;

/**
 * The settings a card read starts its reader with (TransactionPresenter2): the connection part of
 * the reader's configuration.
 */
public class Settings3 {
    public final ConnectionInfo connection;

    public Settings3(ConnectionInfo connection) {
        this.connection = connection;
    }
}
