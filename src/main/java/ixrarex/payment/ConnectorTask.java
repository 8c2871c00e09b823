package ixrarex.payment;

/**
 * Hands one command to the device connector; the card flow runs it on a thread of its own.
 */
public final class ConnectorTask implements Runnable {
    public final DeviceConnector connector;
    public final Runnable command;

    public ConnectorTask(DeviceConnector connector, Runnable command) {
        this.connector = connector;
        this.command = command;
    }

    @Override
    public final void run() {
        connector.execute(command);
    }
}
