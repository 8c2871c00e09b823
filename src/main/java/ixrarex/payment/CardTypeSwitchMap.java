/*
 * A table from CardTypes.Type ordinals to switch case numbers 1 to 7. Ordinals that are not
 * assigned stay 0.
 */
package ixrarex.payment;

public final class CardTypeSwitchMap {
    /**
     * Sized to the number of types and indexed by ordinal, e.g. the type with ordinal 3 maps to
     * case 1.
     */
    public static final int[] ordinalMap = new int[CardTypes.Type.all().length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
