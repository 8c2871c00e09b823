/*
 * A CardReaderInfo placeholder in which each of the three methods throws NoSuchMethodError, so any
 * query on reader type, connection or connection state fails at once.
 */
package ixrarex.payment;

public final class NoOpState implements CardReaderInfo {
    @Override
    public final int getReaderType() {
        throw new NoSuchMethodError();
    }

    @Override
    public final WritableMessage getConnection() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isConnected() {
        throw new NoSuchMethodError();
    }
}
