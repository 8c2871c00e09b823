package ixrarex.payment;

import java.util.HashMap;

/**
 * The PIN pad's prompt texts, per language and message (LocalizedMessages holds the built-in set);
 * DictionaryMapper turns them into the reader's dictionary.
 */
public class PinpadDictionary {
    public final HashMap<Language2, HashMap<PinpadMessage, String>> messages;

    public PinpadDictionary(HashMap<Language2, HashMap<PinpadMessage, String>> messages) {
        this.messages = messages;
    }
}
