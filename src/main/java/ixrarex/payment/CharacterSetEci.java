/*
 * Maps ECI values to the charset names that decode the bytes after them. The static block fills
 * BY_VALUE once, at class load, from each constant's values. A lookup by ECI value then yields the
 * constant, and a constant may answer to several values.
 */
package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * The character sets an ECI segment can select, by their ECI values, with the charset name that
 * decodes the byte segments after it.
 */
public enum CharacterSetEci {
    /**
     * Cp437 takes two ECI values, 0 and 2, and each becomes its own key in BY_VALUE.
     */
    Cp437("IBM437", 0, 2),
    ISO8859_1("ISO-8859-1", 1, 3),
    ISO8859_2("ISO-8859-2", 4),
    ISO8859_3("ISO-8859-3", 5),
    ISO8859_4("ISO-8859-4", 6),
    ISO8859_5("ISO-8859-5", 7),
    ISO8859_6("ISO-8859-6", 8),
    ISO8859_7("ISO-8859-7", 9),
    ISO8859_8("ISO-8859-8", 10),
    ISO8859_9("ISO-8859-9", 11),
    ISO8859_10("ISO-8859-10", 12),
    ISO8859_11("ISO-8859-11", 13),
    ISO8859_13("ISO-8859-13", 15),
    ISO8859_14("ISO-8859-14", 16),
    ISO8859_15("ISO-8859-15", 17),
    ISO8859_16("ISO-8859-16", 18),
    SJIS("Shift_JIS", 20),
    Cp1250("windows-1250", 21),
    Cp1251("windows-1251", 22),
    Cp1252("windows-1252", 23),
    Cp1256("windows-1256", 24),
    UnicodeBigUnmarked("UTF-16BE", 25),
    UTF8("UTF-8", 26),
    ASCII("US-ASCII", 27, 170),
    Big5("Big5", 28),
    GB18030("GB18030", 29),
    EUC_KR("EUC-KR", 30);

    /**
     * An ECI value not listed here gets null from BY_VALUE.get.
     */
    public static final Map<Integer, CharacterSetEci> BY_VALUE = new HashMap<>();

    static {
        for (CharacterSetEci eci : values()) {
            // No value appears under two constants, so no put overwrites another.
            for (int value : eci.values) {
                BY_VALUE.put(value, eci);
            }
        }
    }

    public final String charsetName;
    public final int[] values;

    CharacterSetEci(String charsetName, int... values) {
        this.charsetName = charsetName;
        this.values = values;
    }
}
