/*
 * Stores the given duration in the event logger's minSessionDuration preference and then writes
 * the new value to the verbose log.
 */
package ixrarex.payment;

/**
 * Сохраняет минимальную длительность сессии.
 */
public final class MinSessionRunnable implements Runnable {
    public final EventDispatcher host;
    public final long durationMillis;

    public MinSessionRunnable(EventDispatcher eventHandler, long interval) {
        this.host = eventHandler;
        this.durationMillis = interval;
    }

    @Override
    public final void run() {
        host.getEventLogger().minSessionDuration.set(durationMillis);
        host.getConfigStore().verbose.log("Minimum session duration set", durationMillis);
    }
}
