package ixrarex.payment;

/**
 * The last session used with the server. lastSession is read from storage under the key
 * "lastUsedSession" on first use, under this object's lock.
 */
public final class SessionSettings {
    public final AppConfig2 storage;
    public String lastSession;

    public SessionSettings(AppConfig2 storage) {
        this.storage = storage;
    }
}
