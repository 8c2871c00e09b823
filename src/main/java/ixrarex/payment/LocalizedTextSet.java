package ixrarex.payment;

import java.util.HashMap;

/**
 * The PIN pad's prompt texts per language and message, as a reader is activated with them
 * (PinpadMessages holds the built-in set).
 */
public class LocalizedTextSet {
    public final HashMap<Language4, HashMap<PinpadMessage2, String>> messages;

    public LocalizedTextSet(HashMap<Language4, HashMap<PinpadMessage2, String>> messages) {
        this.messages = messages;
    }
}
