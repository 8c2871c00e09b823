package ixrarex.payment;

/**
 * State tables of the UTF-8 decoder in Utf8StringValue.getLabel.
 *
 * firstByteTable is indexed by a lead byte's low seven bits: its bits above 8 are the code point
 * bits the lead byte carries, its low byte the state that follows. transitionTable is indexed by a
 * state plus a continuation byte's high four bits and gives the next state: -1 ends a complete
 * code point, -2 marks the input invalid.
 */
public final class Utf8Tables {
    static final byte ERROR = -2;
    static final byte END = -1;
    // states waiting for 1, 2 or 3 continuation bytes of any value 0x80..0xBF
    static final byte CONT1 = 0x00;
    static final byte CONT2 = 0x10;
    static final byte CONT3 = 0x20;
    // states whose next byte has a narrower range (no overlong forms, surrogates or > U+10FFFF)
    static final byte AFTER_E0 = 0x30;
    static final byte AFTER_ED = 0x40;
    static final byte AFTER_F0 = 0x50;
    static final byte AFTER_F4 = 0x60;

    public static final short[] firstByteTable = new short[128];
    public static final byte[] transitionTable = new byte[AFTER_F4 + 16];

    static {
        // lead byte classes: 0 invalid (continuation or overlong lead), 1 two-byte lead,
        // 2 E0, 3 E1..EC and EE..EF, 4 ED, 5 F0, 6 F1..F3, 7 F4
        byte[] classes = new byte[128];
        fill(classes, 0x42, 0x5f, (byte) 1);
        fill(classes, 0x60, 0x60, (byte) 2);
        fill(classes, 0x61, 0x6c, (byte) 3);
        fill(classes, 0x6d, 0x6d, (byte) 4);
        fill(classes, 0x6e, 0x6f, (byte) 3);
        fill(classes, 0x70, 0x70, (byte) 5);
        fill(classes, 0x71, 0x73, (byte) 6);
        fill(classes, 0x74, 0x74, (byte) 7);

        byte[] masks = {0x00, 0x1f, 0x0f, 0x0f, 0x0f, 0x07, 0x07, 0x07};
        byte[] states = {ERROR, CONT1, AFTER_E0, CONT2, AFTER_ED, AFTER_F0, CONT3, AFTER_F4};
        for (int i = 0; i < 128; i++) {
            byte c = classes[i];
            firstByteTable[i] = (short) (((i & masks[c]) << 8) | (states[c] & 0xff));
        }

        fill(transitionTable, 0, transitionTable.length - 1, ERROR);
        fill(transitionTable, CONT1 + 0x8, CONT1 + 0xb, END);
        fill(transitionTable, CONT2 + 0x8, CONT2 + 0xb, CONT1);
        fill(transitionTable, CONT3 + 0x8, CONT3 + 0xb, CONT2);
        fill(transitionTable, AFTER_E0 + 0xa, AFTER_E0 + 0xb, CONT1);
        fill(transitionTable, AFTER_ED + 0x8, AFTER_ED + 0x9, CONT1);
        fill(transitionTable, AFTER_F0 + 0x9, AFTER_F0 + 0xb, CONT2);
        fill(transitionTable, AFTER_F4 + 0x8, AFTER_F4 + 0x8, CONT2);
    }

    private static void fill(byte[] table, int first, int last, byte value) {
        for (int i = first; i <= last; i++) {
            table[i] = value;
        }
    }
}
