// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the PIN pad's texts per language.
package ru.fenvavo.aisino_common.dictionary;

import java.util.HashMap;
import java.util.Map;

public class DictionaryAisino {
    /** Language -> message -> text. */
    public final Map<Object, Map<MessageAisino, String>> messages;

    public DictionaryAisino(Map<Object, Map<MessageAisino, String>> messages) {
        this.messages = messages == null ? new HashMap<Object, Map<MessageAisino, String>>() : messages;
    }

    /** The text in the given language, else in any language that has it, else the message's name. */
    public String text(Object language, MessageAisino message) {
        Map<MessageAisino, String> texts = messages.get(language);
        if (texts != null && texts.get(message) != null) {
            return texts.get(message);
        }
        for (Map<MessageAisino, String> other : messages.values()) {
            if (other != null && other.get(message) != null) {
                return other.get(message);
            }
        }
        return message.name();
    }
}
