/*
 * Holds connection settings, a delayed callback and a session holder, plus a running flag written
 * under this object's lock; nothing in this class reads the flag back.
 */
package ixrarex.payment;

public class ScheduledWorker {
    public final DelayedCallback callback;
    public final ConnectionSettings gateway;
    public final SessionHolder config;
    public boolean running;

    public ScheduledWorker(ConnectionSettings gateway, DelayedCallback callback, SessionHolder config) {
        this.gateway = gateway;
        this.callback = callback;
        this.config = config;
    }

    public synchronized void setRunning(boolean running) {
        this.running = running;
    }
}
