// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): what the reader returns for a card: how it was read and its data objects.
package ru.fenvavo.aisino_common.data;

import java.util.Map;

public class CardReadResult {
    public enum EntryMode {
        CONTACT,
        CONTACTLESS,
        MAGNETIC_STRIPE
    }

    public final EntryMode entryMode;
    /** Card and terminal data objects, tag -> hex value. */
    public final Map<String, String> tags;

    public CardReadResult(EntryMode entryMode, Map<String, String> tags) {
        this.entryMode = entryMode;
        this.tags = tags;
    }
}
