// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the PIN pad's texts per language, kept as the app gives
// them (the stand-in shows none: nothing in the app hears the PIN pad's status).
package ru.fenvavo.aisino_common.dictionary;

import java.util.HashMap;
import java.util.Map;

public class DictionaryAisino {
    /** Language -> message -> text. */
    public final Map<Object, Map<MessageAisino, String>> messages;

    public DictionaryAisino(Map<Object, Map<MessageAisino, String>> messages) {
        this.messages = messages == null ? new HashMap<Object, Map<MessageAisino, String>>() : messages;
    }
}
