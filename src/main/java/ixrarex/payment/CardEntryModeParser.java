package ixrarex.payment;

/**
 * Reads the kernel's entry mode as the saved access configuration writes it (a CardEntryMode
 * name, any case); an unknown name gives null.
 */
public class CardEntryModeParser extends BaseMapper<String, CardEntryMode> {

    @Override
    public Object convert(Object value) {
        String name = ((String) value).trim();
        for (CardEntryMode mode : CardEntryMode.values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        return null;
    }
}
