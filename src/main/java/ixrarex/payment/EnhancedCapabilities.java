package ixrarex.payment;

/**
 * The reader's Enhanced Contactless Reader Capabilities (EMV tag 9F6E, four bytes) as a hex
 * string. Flags A to F are bits 8 to 3 of the first byte, G to J bits 8 to 5 of the second, K and
 * L bits 8 and 7 of the third; the fourth byte stays zero.
 */
public class EnhancedCapabilities {

    public final String value;

    /**
     * The second argument is unused.
     */
    public EnhancedCapabilities(Builder builder, Object unused) {
        int first = 0;
        first |= builder.flagA ? 0x80 : 0;
        first |= builder.flagB ? 0x40 : 0;
        first |= builder.flagC ? 0x20 : 0;
        first |= builder.flagD ? 0x10 : 0;
        first |= builder.flagE ? 0x08 : 0;
        first |= builder.flagF ? 0x04 : 0;
        int second = 0;
        second |= builder.flagG ? 0x80 : 0;
        second |= builder.flagH ? 0x40 : 0;
        second |= builder.flagI ? 0x20 : 0;
        second |= builder.flagJ ? 0x10 : 0;
        int third = 0;
        third |= builder.flagK ? 0x80 : 0;
        third |= builder.flagL ? 0x40 : 0;
        this.value = String.format("%02X%02X%02X%02X", first, second, third, 0);
    }

    public static class Builder {
        public boolean flagA;
        public boolean flagB;
        public boolean flagC;
        public boolean flagD;
        public boolean flagE;
        public boolean flagF;
        public boolean flagG;
        public boolean flagH;
        public boolean flagI;
        public boolean flagJ;
        public boolean flagK;
        public boolean flagL;
    }
}
