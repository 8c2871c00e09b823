/*
 * Runnable that writes the given milliseconds into the owner's sessionTimeout preference and then
 * logs the value at verbose level. The write happens when run executes, not at construction.
 */
package ixrarex.payment;

/**
 * Stores the session timeout duration and logs it.
 */
public final class SessionTimeoutTask implements Runnable {
    public final EventDispatcher owner;
    public final long timeoutMillis;

    public SessionTimeoutTask(EventDispatcher owner, long timeoutMillis) {
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        owner.getPreferences().sessionTimeout.set(timeoutMillis);
        owner.getLogger().verbose.log("Session timeout duration set", timeoutMillis);
    }
}
