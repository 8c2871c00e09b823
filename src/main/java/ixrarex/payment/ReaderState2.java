/*
 * Three yes-or-no queries on state: ready, connected and closed.
 */
package ixrarex.payment;

public interface ReaderState2 {
    boolean isReady();

    boolean isConnected();

    boolean isClosed();
}
