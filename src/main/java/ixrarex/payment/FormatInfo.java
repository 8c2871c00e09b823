package ixrarex.payment;

/**
 * A QR code's format information: its error correction level and the mask pattern over its data.
 * The symbol stores the 5 format bits with 10 BCH(15, 5) check bits, XORed with 0x5412.
 */
public final class FormatInfo {

    /**
     * The error correction levels, in the order VersionInfo lists their blocks.
     */
    public enum EcLevel {
        L,
        M,
        Q,
        H;

        /** By the two level bits of the format information: 00 is M, 01 L, 10 H, 11 Q. */
        public static final EcLevel[] FOR_BITS = {M, L, H, Q};
    }

    /**
     * The masked 15-bit format information for each of the 32 possible 5-bit values, by value.
     */
    public static final int[] FORMAT_INFO_DECODE_LOOKUP = new int[32];

    static {
        for (int data = 0; data < 32; data++) {
            int value = data << 10;
            // Remainder of the data times x^10, divided by x^10 + x^8 + x^5 + x^4 + x^2 + x + 1
            // (0x537).
            for (int bit = 14; bit >= 10; bit--) {
                if ((value & (1 << bit)) != 0) {
                    value ^= 0x537 << (bit - 10);
                }
            }
            FORMAT_INFO_DECODE_LOOKUP[data] = ((data << 10) | value) ^ 0x5412;
        }
    }

    public final EcLevel errorCorrectionLevel;
    public final byte dataMask;

    public FormatInfo(int formatInfo) {
        this.errorCorrectionLevel = EcLevel.FOR_BITS[(formatInfo >> 3) & 0x03];
        this.dataMask = (byte) (formatInfo & 0x07);
    }

    /**
     * The format information closest to either copy read from the symbol, if it differs from it
     * in at most 3 bits; else null.
     */
    public static FormatInfo decodeFormatInformation(int maskedFormatInfo1, int maskedFormatInfo2) {
        int bestDifference = Integer.MAX_VALUE;
        int bestFormatInfo = 0;
        for (int data = 0; data < FORMAT_INFO_DECODE_LOOKUP.length; data++) {
            int targetInfo = FORMAT_INFO_DECODE_LOOKUP[data];
            if (targetInfo == maskedFormatInfo1 || targetInfo == maskedFormatInfo2) {
                return new FormatInfo(data);
            }
            int bitsDifference = Integer.bitCount(maskedFormatInfo1 ^ targetInfo);
            if (bitsDifference < bestDifference) {
                bestFormatInfo = data;
                bestDifference = bitsDifference;
            }
            if (maskedFormatInfo1 != maskedFormatInfo2) {
                bitsDifference = Integer.bitCount(maskedFormatInfo2 ^ targetInfo);
                if (bitsDifference < bestDifference) {
                    bestFormatInfo = data;
                    bestDifference = bitsDifference;
                }
            }
        }
        if (bestDifference <= 3) {
            return new FormatInfo(bestFormatInfo);
        }
        return null;
    }
}
