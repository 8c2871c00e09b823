package ixrarex.payment;

/**
 * The terminal's sessions as the server sent them: the active one and the whole list, both as
 * JSON. Writers lock the holder.
 */
public class SessionsHolder {

    public String activeSession;
    public String sessionList;

    /** The active session, read under this holder's lock; null before the server sent one. */
    public synchronized String getSession() {
        return activeSession;
    }
}
