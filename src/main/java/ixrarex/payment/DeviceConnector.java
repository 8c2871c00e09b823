package ixrarex.payment;

/**
 * Runs the card flow's commands to the reader screen one at a time, with the terminal's connection
 * settings at hand. Callers start each command on its own thread.
 */
public class DeviceConnector {
    public final Object connectionSettings;

    public DeviceConnector(Object connectionSettings) {
        this.connectionSettings = connectionSettings;
    }

    /** Runs the command; a command sent meanwhile from another thread waits for it to end. */
    public synchronized void execute(Runnable command) {
        command.run();
    }
}
