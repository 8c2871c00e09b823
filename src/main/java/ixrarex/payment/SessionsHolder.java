package ixrarex.payment;

/**
 * The terminal's sessions as the server sent them: the active one and the whole list, both as
 * JSON. Writers lock the holder.
 */
public class SessionsHolder {

    public String activeSession;
    public String sessionList;
}
