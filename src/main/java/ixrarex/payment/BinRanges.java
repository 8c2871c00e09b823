package ixrarex.payment;

import java.util.Map;

/**
 * The card read's value holders as the reader's context keeps them (TerminalContext.binRangesData,
 * deprecated): the entries by key, as ConfigHolder3 holds them.
 */
public class BinRanges {
    public final Map<String, ConfigEntry> entries;

    public BinRanges(Map<String, ConfigEntry> entries) {
        this.entries = entries;
    }
}
