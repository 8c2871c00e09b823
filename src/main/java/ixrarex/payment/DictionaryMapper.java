/*
 * Converts a PinpadDictionary into a DictionaryAisino. Each language key goes through
 * LanguageMapper, and each message of that language goes through MessageMapper, keeping only the
 * messages that map to a known MessageAisino.
 */
package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

import ru.fenvavo.aisino_common.dictionary.DictionaryAisino;
import ru.fenvavo.aisino_common.dictionary.MessageAisino;

public class DictionaryMapper {

    public DictionaryAisino toDictionary(PinpadDictionary dictionary) {
        HashMap mapOut = new HashMap<>();
        for (Language2 key : dictionary.messages.keySet())
            mapOut.put(new LanguageMapper().map(key), toMessageMap(key, dictionary));
        return new DictionaryAisino(mapOut);
    }

    public final HashMap<MessageAisino, String> toMessageMap(Language2 language, PinpadDictionary map) {
        HashMap<MessageAisino, String> mapOut = new HashMap<>();
        Map<PinpadMessage, String> messageMap = map.messages.get(language);
        for (Map.Entry<PinpadMessage, String> m : messageMap.entrySet()) {
            PinpadMessage pinpadMessage = m.getKey();
            MessageAisino message = new MessageMapper().map(pinpadMessage);
            // Messages that map to MessageAisino.unknown are dropped, so a language's result can
            // hold fewer entries than its source map.
            if (message != MessageAisino.unknown)
                mapOut.put(message, m.getValue());
        }
        return mapOut;
    }
}
