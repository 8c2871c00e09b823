package ixrarex.payment;

/**
 * The data modes of a QR symbol's segments. Each mode's character count field is wider in larger
 * symbols: one width for versions 1-9, one for 10-26 and one for 27-40.
 */
public enum QrMode {
    TERMINATOR(0, 0, 0),
    NUMERIC(10, 12, 14),
    ALPHANUMERIC(9, 11, 13),
    STRUCTURED_APPEND(0, 0, 0),
    BYTE(8, 16, 16),
    ECI(0, 0, 0),
    KANJI(8, 10, 12),
    FNC1_FIRST_POSITION(0, 0, 0),
    FNC1_SECOND_POSITION(0, 0, 0),
    HANZI(8, 10, 12);

    public final int[] characterCountBitsForVersions;

    QrMode(int small, int medium, int large) {
        this.characterCountBitsForVersions = new int[]{small, medium, large};
    }

    public int getCharacterCountBits(VersionInfo version) {
        int number = version.number;
        int offset;
        if (number <= 9) {
            offset = 0;
        } else if (number <= 26) {
            offset = 1;
        } else {
            offset = 2;
        }
        return characterCountBitsForVersions[offset];
    }
}
