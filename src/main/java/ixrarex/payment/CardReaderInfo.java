/*
 * Exposes a reader's connection state, its connection object and its numeric type.
 */
package ixrarex.payment;

public interface CardReaderInfo {
    boolean isConnected();
    WritableMessage getConnection();
    int getReaderType();
}
