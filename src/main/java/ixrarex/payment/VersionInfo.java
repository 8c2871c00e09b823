/*
 * Holds the QR code version table and looks versions up either by number or by the 18-bit version
 * information read from a symbol. VERSIONS is a fixed list of 40 entries in version order, so
 * forNumber indexes it by number minus 1, and each entry's constructor sums its codewords from the
 * first EcBlocks it is given. The static block fills VERSION_DECODE_INFO once, when the class
 * loads, with the encoded version block of each version from 7 up. decodeVersionInformation
 * matches bits read from a symbol against those blocks by how many bits differ.
 * getProvisionalVersion wraps forNumber for decoding, turning an out-of-range number into a
 * FormatException.
 */
package ixrarex.payment;

/**
 * One QR code version (1 to 40): its alignment pattern centres and, per error correction level
 * (in FormatInfo.EcLevel order: L, M, Q, H), how its codewords are split into blocks.
 */
public final class VersionInfo {

    /**
     * The version information block's 18 bits for versions 7 to 40: the 6-bit version number
     * followed by its BCH(18, 6) check bits.
     */
    public static final int[] VERSION_DECODE_INFO = new int[34];

    /**
     * Entry i holds version i + 1, which forNumber relies on, and each entry gives four EcBlocks
     * in L, M, Q, H order. Where a level lists two EcBlock groups, the groups differ in data
     * codewords per block. For example, version 5 at Q has 2 blocks of 15 and 2 of 16 data
     * codewords, and each block is followed by 18 error correction codewords.
     */
    public static final VersionInfo[] VERSIONS = {
                new VersionInfo(1, new int[]{},
                        new EcBlocks(7, new EcBlock(1, 19)),
                        new EcBlocks(10, new EcBlock(1, 16)),
                        new EcBlocks(13, new EcBlock(1, 13)),
                        new EcBlocks(17, new EcBlock(1, 9))),
                new VersionInfo(2, new int[]{6, 18},
                        new EcBlocks(10, new EcBlock(1, 34)),
                        new EcBlocks(16, new EcBlock(1, 28)),
                        new EcBlocks(22, new EcBlock(1, 22)),
                        new EcBlocks(28, new EcBlock(1, 16))),
                new VersionInfo(3, new int[]{6, 22},
                        new EcBlocks(15, new EcBlock(1, 55)),
                        new EcBlocks(26, new EcBlock(1, 44)),
                        new EcBlocks(18, new EcBlock(2, 17)),
                        new EcBlocks(22, new EcBlock(2, 13))),
                new VersionInfo(4, new int[]{6, 26},
                        new EcBlocks(20, new EcBlock(1, 80)),
                        new EcBlocks(18, new EcBlock(2, 32)),
                        new EcBlocks(26, new EcBlock(2, 24)),
                        new EcBlocks(16, new EcBlock(4, 9))),
                new VersionInfo(5, new int[]{6, 30},
                        new EcBlocks(26, new EcBlock(1, 108)),
                        new EcBlocks(24, new EcBlock(2, 43)),
                        new EcBlocks(18, new EcBlock(2, 15), new EcBlock(2, 16)),
                        new EcBlocks(22, new EcBlock(2, 11), new EcBlock(2, 12))),
                new VersionInfo(6, new int[]{6, 34},
                        new EcBlocks(18, new EcBlock(2, 68)),
                        new EcBlocks(16, new EcBlock(4, 27)),
                        new EcBlocks(24, new EcBlock(4, 19)),
                        new EcBlocks(28, new EcBlock(4, 15))),
                new VersionInfo(7, new int[]{6, 22, 38},
                        new EcBlocks(20, new EcBlock(2, 78)),
                        new EcBlocks(18, new EcBlock(4, 31)),
                        new EcBlocks(18, new EcBlock(2, 14), new EcBlock(4, 15)),
                        new EcBlocks(26, new EcBlock(4, 13), new EcBlock(1, 14))),
                new VersionInfo(8, new int[]{6, 24, 42},
                        new EcBlocks(24, new EcBlock(2, 97)),
                        new EcBlocks(22, new EcBlock(2, 38), new EcBlock(2, 39)),
                        new EcBlocks(22, new EcBlock(4, 18), new EcBlock(2, 19)),
                        new EcBlocks(26, new EcBlock(4, 14), new EcBlock(2, 15))),
                new VersionInfo(9, new int[]{6, 26, 46},
                        new EcBlocks(30, new EcBlock(2, 116)),
                        new EcBlocks(22, new EcBlock(3, 36), new EcBlock(2, 37)),
                        new EcBlocks(20, new EcBlock(4, 16), new EcBlock(4, 17)),
                        new EcBlocks(24, new EcBlock(4, 12), new EcBlock(4, 13))),
                new VersionInfo(10, new int[]{6, 28, 50},
                        new EcBlocks(18, new EcBlock(2, 68), new EcBlock(2, 69)),
                        new EcBlocks(26, new EcBlock(4, 43), new EcBlock(1, 44)),
                        new EcBlocks(24, new EcBlock(6, 19), new EcBlock(2, 20)),
                        new EcBlocks(28, new EcBlock(6, 15), new EcBlock(2, 16))),
                new VersionInfo(11, new int[]{6, 30, 54},
                        new EcBlocks(20, new EcBlock(4, 81)),
                        new EcBlocks(30, new EcBlock(1, 50), new EcBlock(4, 51)),
                        new EcBlocks(28, new EcBlock(4, 22), new EcBlock(4, 23)),
                        new EcBlocks(24, new EcBlock(3, 12), new EcBlock(8, 13))),
                new VersionInfo(12, new int[]{6, 32, 58},
                        new EcBlocks(24, new EcBlock(2, 92), new EcBlock(2, 93)),
                        new EcBlocks(22, new EcBlock(6, 36), new EcBlock(2, 37)),
                        new EcBlocks(26, new EcBlock(4, 20), new EcBlock(6, 21)),
                        new EcBlocks(28, new EcBlock(7, 14), new EcBlock(4, 15))),
                new VersionInfo(13, new int[]{6, 34, 62},
                        new EcBlocks(26, new EcBlock(4, 107)),
                        new EcBlocks(22, new EcBlock(8, 37), new EcBlock(1, 38)),
                        new EcBlocks(24, new EcBlock(8, 20), new EcBlock(4, 21)),
                        new EcBlocks(22, new EcBlock(12, 11), new EcBlock(4, 12))),
                new VersionInfo(14, new int[]{6, 26, 46, 66},
                        new EcBlocks(30, new EcBlock(3, 115), new EcBlock(1, 116)),
                        new EcBlocks(24, new EcBlock(4, 40), new EcBlock(5, 41)),
                        new EcBlocks(20, new EcBlock(11, 16), new EcBlock(5, 17)),
                        new EcBlocks(24, new EcBlock(11, 12), new EcBlock(5, 13))),
                new VersionInfo(15, new int[]{6, 26, 48, 70},
                        new EcBlocks(22, new EcBlock(5, 87), new EcBlock(1, 88)),
                        new EcBlocks(24, new EcBlock(5, 41), new EcBlock(5, 42)),
                        new EcBlocks(30, new EcBlock(5, 24), new EcBlock(7, 25)),
                        new EcBlocks(24, new EcBlock(11, 12), new EcBlock(7, 13))),
                new VersionInfo(16, new int[]{6, 26, 50, 74},
                        new EcBlocks(24, new EcBlock(5, 98), new EcBlock(1, 99)),
                        new EcBlocks(28, new EcBlock(7, 45), new EcBlock(3, 46)),
                        new EcBlocks(24, new EcBlock(15, 19), new EcBlock(2, 20)),
                        new EcBlocks(30, new EcBlock(3, 15), new EcBlock(13, 16))),
                new VersionInfo(17, new int[]{6, 30, 54, 78},
                        new EcBlocks(28, new EcBlock(1, 107), new EcBlock(5, 108)),
                        new EcBlocks(28, new EcBlock(10, 46), new EcBlock(1, 47)),
                        new EcBlocks(28, new EcBlock(1, 22), new EcBlock(15, 23)),
                        new EcBlocks(28, new EcBlock(2, 14), new EcBlock(17, 15))),
                new VersionInfo(18, new int[]{6, 30, 56, 82},
                        new EcBlocks(30, new EcBlock(5, 120), new EcBlock(1, 121)),
                        new EcBlocks(26, new EcBlock(9, 43), new EcBlock(4, 44)),
                        new EcBlocks(28, new EcBlock(17, 22), new EcBlock(1, 23)),
                        new EcBlocks(28, new EcBlock(2, 14), new EcBlock(19, 15))),
                new VersionInfo(19, new int[]{6, 30, 58, 86},
                        new EcBlocks(28, new EcBlock(3, 113), new EcBlock(4, 114)),
                        new EcBlocks(26, new EcBlock(3, 44), new EcBlock(11, 45)),
                        new EcBlocks(26, new EcBlock(17, 21), new EcBlock(4, 22)),
                        new EcBlocks(26, new EcBlock(9, 13), new EcBlock(16, 14))),
                new VersionInfo(20, new int[]{6, 34, 62, 90},
                        new EcBlocks(28, new EcBlock(3, 107), new EcBlock(5, 108)),
                        new EcBlocks(26, new EcBlock(3, 41), new EcBlock(13, 42)),
                        new EcBlocks(30, new EcBlock(15, 24), new EcBlock(5, 25)),
                        new EcBlocks(28, new EcBlock(15, 15), new EcBlock(10, 16))),
                new VersionInfo(21, new int[]{6, 28, 50, 72, 94},
                        new EcBlocks(28, new EcBlock(4, 116), new EcBlock(4, 117)),
                        new EcBlocks(26, new EcBlock(17, 42)),
                        new EcBlocks(28, new EcBlock(17, 22), new EcBlock(6, 23)),
                        new EcBlocks(30, new EcBlock(19, 16), new EcBlock(6, 17))),
                new VersionInfo(22, new int[]{6, 26, 50, 74, 98},
                        new EcBlocks(28, new EcBlock(2, 111), new EcBlock(7, 112)),
                        new EcBlocks(28, new EcBlock(17, 46)),
                        new EcBlocks(30, new EcBlock(7, 24), new EcBlock(16, 25)),
                        new EcBlocks(24, new EcBlock(34, 13))),
                new VersionInfo(23, new int[]{6, 30, 54, 78, 102},
                        new EcBlocks(30, new EcBlock(4, 121), new EcBlock(5, 122)),
                        new EcBlocks(28, new EcBlock(4, 47), new EcBlock(14, 48)),
                        new EcBlocks(30, new EcBlock(11, 24), new EcBlock(14, 25)),
                        new EcBlocks(30, new EcBlock(16, 15), new EcBlock(14, 16))),
                new VersionInfo(24, new int[]{6, 28, 54, 80, 106},
                        new EcBlocks(30, new EcBlock(6, 117), new EcBlock(4, 118)),
                        new EcBlocks(28, new EcBlock(6, 45), new EcBlock(14, 46)),
                        new EcBlocks(30, new EcBlock(11, 24), new EcBlock(16, 25)),
                        new EcBlocks(30, new EcBlock(30, 16), new EcBlock(2, 17))),
                new VersionInfo(25, new int[]{6, 32, 58, 84, 110},
                        new EcBlocks(26, new EcBlock(8, 106), new EcBlock(4, 107)),
                        new EcBlocks(28, new EcBlock(8, 47), new EcBlock(13, 48)),
                        new EcBlocks(30, new EcBlock(7, 24), new EcBlock(22, 25)),
                        new EcBlocks(30, new EcBlock(22, 15), new EcBlock(13, 16))),
                new VersionInfo(26, new int[]{6, 30, 58, 86, 114},
                        new EcBlocks(28, new EcBlock(10, 114), new EcBlock(2, 115)),
                        new EcBlocks(28, new EcBlock(19, 46), new EcBlock(4, 47)),
                        new EcBlocks(28, new EcBlock(28, 22), new EcBlock(6, 23)),
                        new EcBlocks(30, new EcBlock(33, 16), new EcBlock(4, 17))),
                new VersionInfo(27, new int[]{6, 34, 62, 90, 118},
                        new EcBlocks(30, new EcBlock(8, 122), new EcBlock(4, 123)),
                        new EcBlocks(28, new EcBlock(22, 45), new EcBlock(3, 46)),
                        new EcBlocks(30, new EcBlock(8, 23), new EcBlock(26, 24)),
                        new EcBlocks(30, new EcBlock(12, 15), new EcBlock(28, 16))),
                new VersionInfo(28, new int[]{6, 26, 50, 74, 98, 122},
                        new EcBlocks(30, new EcBlock(3, 117), new EcBlock(10, 118)),
                        new EcBlocks(28, new EcBlock(3, 45), new EcBlock(23, 46)),
                        new EcBlocks(30, new EcBlock(4, 24), new EcBlock(31, 25)),
                        new EcBlocks(30, new EcBlock(11, 15), new EcBlock(31, 16))),
                new VersionInfo(29, new int[]{6, 30, 54, 78, 102, 126},
                        new EcBlocks(30, new EcBlock(7, 116), new EcBlock(7, 117)),
                        new EcBlocks(28, new EcBlock(21, 45), new EcBlock(7, 46)),
                        new EcBlocks(30, new EcBlock(1, 23), new EcBlock(37, 24)),
                        new EcBlocks(30, new EcBlock(19, 15), new EcBlock(26, 16))),
                new VersionInfo(30, new int[]{6, 26, 52, 78, 104, 130},
                        new EcBlocks(30, new EcBlock(5, 115), new EcBlock(10, 116)),
                        new EcBlocks(28, new EcBlock(19, 47), new EcBlock(10, 48)),
                        new EcBlocks(30, new EcBlock(15, 24), new EcBlock(25, 25)),
                        new EcBlocks(30, new EcBlock(23, 15), new EcBlock(25, 16))),
                new VersionInfo(31, new int[]{6, 30, 56, 82, 108, 134},
                        new EcBlocks(30, new EcBlock(13, 115), new EcBlock(3, 116)),
                        new EcBlocks(28, new EcBlock(2, 46), new EcBlock(29, 47)),
                        new EcBlocks(30, new EcBlock(42, 24), new EcBlock(1, 25)),
                        new EcBlocks(30, new EcBlock(23, 15), new EcBlock(28, 16))),
                new VersionInfo(32, new int[]{6, 34, 60, 86, 112, 138},
                        new EcBlocks(30, new EcBlock(17, 115)),
                        new EcBlocks(28, new EcBlock(10, 46), new EcBlock(23, 47)),
                        new EcBlocks(30, new EcBlock(10, 24), new EcBlock(35, 25)),
                        new EcBlocks(30, new EcBlock(19, 15), new EcBlock(35, 16))),
                new VersionInfo(33, new int[]{6, 30, 58, 86, 114, 142},
                        new EcBlocks(30, new EcBlock(17, 115), new EcBlock(1, 116)),
                        new EcBlocks(28, new EcBlock(14, 46), new EcBlock(21, 47)),
                        new EcBlocks(30, new EcBlock(29, 24), new EcBlock(19, 25)),
                        new EcBlocks(30, new EcBlock(11, 15), new EcBlock(46, 16))),
                new VersionInfo(34, new int[]{6, 34, 62, 90, 118, 146},
                        new EcBlocks(30, new EcBlock(13, 115), new EcBlock(6, 116)),
                        new EcBlocks(28, new EcBlock(14, 46), new EcBlock(23, 47)),
                        new EcBlocks(30, new EcBlock(44, 24), new EcBlock(7, 25)),
                        new EcBlocks(30, new EcBlock(59, 16), new EcBlock(1, 17))),
                new VersionInfo(35, new int[]{6, 30, 54, 78, 102, 126, 150},
                        new EcBlocks(30, new EcBlock(12, 121), new EcBlock(7, 122)),
                        new EcBlocks(28, new EcBlock(12, 47), new EcBlock(26, 48)),
                        new EcBlocks(30, new EcBlock(39, 24), new EcBlock(14, 25)),
                        new EcBlocks(30, new EcBlock(22, 15), new EcBlock(41, 16))),
                new VersionInfo(36, new int[]{6, 24, 50, 76, 102, 128, 154},
                        new EcBlocks(30, new EcBlock(6, 121), new EcBlock(14, 122)),
                        new EcBlocks(28, new EcBlock(6, 47), new EcBlock(34, 48)),
                        new EcBlocks(30, new EcBlock(46, 24), new EcBlock(10, 25)),
                        new EcBlocks(30, new EcBlock(2, 15), new EcBlock(64, 16))),
                new VersionInfo(37, new int[]{6, 28, 54, 80, 106, 132, 158},
                        new EcBlocks(30, new EcBlock(17, 122), new EcBlock(4, 123)),
                        new EcBlocks(28, new EcBlock(29, 46), new EcBlock(14, 47)),
                        new EcBlocks(30, new EcBlock(49, 24), new EcBlock(10, 25)),
                        new EcBlocks(30, new EcBlock(24, 15), new EcBlock(46, 16))),
                new VersionInfo(38, new int[]{6, 32, 58, 84, 110, 136, 162},
                        new EcBlocks(30, new EcBlock(4, 122), new EcBlock(18, 123)),
                        new EcBlocks(28, new EcBlock(13, 46), new EcBlock(32, 47)),
                        new EcBlocks(30, new EcBlock(48, 24), new EcBlock(14, 25)),
                        new EcBlocks(30, new EcBlock(42, 15), new EcBlock(32, 16))),
                new VersionInfo(39, new int[]{6, 26, 54, 82, 110, 138, 166},
                        new EcBlocks(30, new EcBlock(20, 117), new EcBlock(4, 118)),
                        new EcBlocks(28, new EcBlock(40, 47), new EcBlock(7, 48)),
                        new EcBlocks(30, new EcBlock(43, 24), new EcBlock(22, 25)),
                        new EcBlocks(30, new EcBlock(10, 15), new EcBlock(67, 16))),
                new VersionInfo(40, new int[]{6, 30, 58, 86, 114, 142, 170},
                        new EcBlocks(30, new EcBlock(19, 118), new EcBlock(6, 119)),
                        new EcBlocks(28, new EcBlock(18, 47), new EcBlock(31, 48)),
                        new EcBlocks(30, new EcBlock(34, 24), new EcBlock(34, 25)),
                        new EcBlocks(30, new EcBlock(20, 15), new EcBlock(61, 16)))
    };

    static {
        // Entry i describes version i + 7, so the 34 entries cover versions 7 to 40. Versions
        // below 7 get no entry here.
        for (int i = 0; i < VERSION_DECODE_INFO.length; i++) {
            int number = i + 7;
            // Shifting by 12 multiplies the version number by x^12, which leaves the low 12 bits
            // free for the remainder.
            int value = number << 12;
            // Remainder of the version number times x^12, divided by the generator x^12 + x^11 +
            // x^10 + x^9 + x^8 + x^5 + x^2 + 1 (0x1F25).
            for (int bit = 17; bit >= 12; bit--) {
                // Each XOR clears the set bit being tested, because the top bit of 0x1F25 is bit
                // 12 and it is shifted up to that bit. Once bit 12 has been handled, value is
                // below 4096 and holds only the 12 check bits.
                if ((value & (1 << bit)) != 0) {
                    value ^= 0x1F25 << (bit - 12);
                }
            }
            // Worked for version 7: 0x7000 has bit 14 as its highest set bit, and XOR with 0x1F25
            // << 2 = 0x7C94 gives 0xC94. Bits 13 and 12 are then clear, so the entry becomes
            // 0x7000 | 0xC94 = 0x7C94.
            VERSION_DECODE_INFO[i] = (number << 12) | value;
        }
    }

    /**
     * The version number, 1 to 40 in the table; getDimension and toString derive their results
     * from it.
     */
    public final int number;
    /**
     * Row and column coordinates of the alignment pattern centres, empty for version 1. The array
     * is held as passed and is not copied.
     */
    public final int[] alignmentPatternCenters;
    /**
     * One EcBlocks per error correction level, kept in the order the caller passes them.
     */
    public final EcBlocks[] ecBlocks;
    /**
     * Data plus error correction codewords of the whole symbol, computed once in the constructor.
     */
    public final int totalCodewords;

    public VersionInfo(int number, int[] alignmentPatternCenters, EcBlocks... ecBlocks) {
        this.number = number;
        this.alignmentPatternCenters = alignmentPatternCenters;
        this.ecBlocks = ecBlocks;
        int total = 0;
        // At least one EcBlocks must be passed; with none, ecBlocks[0] throws
        // ArrayIndexOutOfBoundsException. Only the first level is summed. For example, version 1
        // at L gives 1 × (19 + 7) = 26, the same as its M entry, 1 × (16 + 10) = 26.
        EcBlocks first = ecBlocks[0];
        for (EcBlock block : first.blocks) {
            // Each block holds its own data codewords plus the level's error correction codewords.
            // Version 5 at Q would give 2 × (15 + 18) + 2 × (16 + 18) = 134, the same as its L
            // entry, 1 × (108 + 26).
            total += block.count * (block.dataCodewords + first.ecCodewordsPerBlock);
        }
        this.totalCodewords = total;
    }

    /**
     * The number of modules on a side: 17 + 4 per version.
     */
    public int getDimension() {
        // Version 1 is 21 modules wide and version 40 is 177.
        return 17 + 4 * number;
    }

    public static VersionInfo forNumber(int number) {
        // The range check keeps the index below inside the 40-entry table. The exception thrown
        // here carries no message.
        if (number < 1 || number > 40) {
            throw new IllegalArgumentException();
        }
        // The table is ordered by version, so version n sits at index n - 1.
        return VERSIONS[number - 1];
    }

    /**
     * The version a symbol's size suggests, before its version blocks are read.
     */
    public static VersionInfo getProvisionalVersion(int number) throws FormatException {
        // The same FormatException.INSTANCE object is thrown for any number below 1 or above 40.
        // Callers therefore see a bad size as a format error rather than an
        // IllegalArgumentException.
        try {
            return forNumber(number);
        } catch (IllegalArgumentException e) {
            throw FormatException.INSTANCE;
        }
    }

    /**
     * The version whose information block differs from versionBits in at most 3 bits, or null.
     */
    public static VersionInfo decodeVersionInformation(int versionBits) {
        // Starts above any possible bit count, so the first entry compared always becomes the best
        // candidate.
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int i = 0; i < VERSION_DECODE_INFO.length; i++) {
            int targetVersion = VERSION_DECODE_INFO[i];
            // An exact match returns at once, without scanning the rest of the table.
            if (targetVersion == versionBits) {
                return forNumber(i + 7);
            }
            // The number of differing bits, that is, the Hamming distance between the read bits
            // and this version's block.
            int bitsDifference = Integer.bitCount(versionBits ^ targetVersion);
            // Strict less-than keeps the lower version when two entries are equally close.
            if (bitsDifference < bestDifference) {
                bestVersion = i + 7;
                bestDifference = bitsDifference;
            }
        }
        // Up to 3 wrong bits are accepted. For example, 0x7C91 differs from version 7's 0x7C94
        // only in the two bits of 0x5, so version 7 is returned when no entry is closer. Above 3
        // the result is null, and versions 1 to 6 are never returned by this method.
        if (bestDifference <= 3) {
            return forNumber(bestVersion);
        }
        return null;
    }

    /**
     * The blocks of one error correction level: each block has ecCodewordsPerBlock error
     * correction codewords after its data codewords.
     */
    public static final class EcBlocks {
        /**
         * The number of error correction codewords added after every block of this level, whatever
         * the block's data size.
         */
        public final int ecCodewordsPerBlock;
        /**
         * The level's block groups, in the order given. In the table a second group has one more
         * data codeword per block, as in version 7 at H: 4 blocks of 13 and 1 of 14.
         */
        public final EcBlock[] blocks;

        public EcBlocks(int ecCodewordsPerBlock, EcBlock... blocks) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            // The varargs array is kept as passed, so the table entries own their arrays.
            this.blocks = blocks;
        }
    }

    /**
     * count blocks of dataCodewords data codewords each.
     */
    public static final class EcBlock {
        /**
         * How many blocks of this size the level has.
         */
        public final int count;
        /**
         * Data codewords in each of these blocks; the error correction codewords come from the
         * enclosing EcBlocks.
         */
        public final int dataCodewords;

        public EcBlock(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }

    @Override
    public String toString() {
        // Gives the bare number, for example "7" for version 7.
        return String.valueOf(number);
    }
}
