package ixrarex.payment;

/**
 * The card read mode a kernel configuration names (CHIP_MAGNETIC, CHIP, MAGNETIC, DEFAULT, in any
 * letter case); null for a missing or unknown name.
 */
public class EnumParser {
    public Object map(String name) {
        if (name == null) {
            return null;
        }
        for (CardReadMode mode : CardReadMode.values()) {
            if (mode.name().equalsIgnoreCase(name.trim())) {
                return mode;
            }
        }
        return null;
    }
}
