package ixrarex.payment;

import java.util.Date;

/**
 * The server time from the last terminal configuration, or null when it was missing or could not
 * be read. Writers lock the instance.
 */
public final class ServerTimeHolder {
    public static ServerTimeHolder instance;
    public static Date serverTime;

    public static synchronized ServerTimeHolder getInstance() {
        if (instance == null) {
            instance = new ServerTimeHolder();
        }
        return instance;
    }

    /** The lock readers and writers of serverTime hold: the instance. */
    public static Object getLock() {
        return getInstance();
    }
}
