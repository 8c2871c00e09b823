package ixrarex.payment;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes a QR code: the contents go in byte mode (ISO-8859-1 unless the CHARACTER_SET hint names
 * another charset, announced by an ECI), in the smallest version that holds them at the
 * ERROR_CORRECTION hint's level (L by default), under the mask with the lowest penalty. The symbol
 * is scaled by a whole number of pixels per module and centred with a quiet zone of MARGIN
 * modules (4 by default).
 */
public final class QrCodeBarcodeWriter implements BarcodeWriter {
    public static final int QUIET_ZONE_SIZE = 4;

    /** Format information coordinates (x, y) around the top-left finder, in bit order. */
    public static final int[][] TYPE_INFO_COORDINATES = {
            {8, 0}, {8, 1}, {8, 2}, {8, 3}, {8, 4}, {8, 5}, {8, 7}, {8, 8},
            {7, 8}, {5, 8}, {4, 8}, {3, 8}, {2, 8}, {1, 8}, {0, 8},
    };

    /** GF(256) with x^8 + x^4 + x^3 + x^2 + 1, for the error correction codewords. */
    public static final int[] EXP = new int[512];
    public static final int[] LOG = new int[256];

    static {
        int x = 1;
        for (int i = 0; i < 255; i++) {
            EXP[i] = x;
            LOG[x] = i;
            x <<= 1;
            if (x >= 256) {
                x ^= 0x11D;
            }
        }
        for (int i = 255; i < 512; i++) {
            EXP[i] = EXP[i - 255];
        }
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws ProcessException {
        if (contents == null || contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
        FormatInfo.EcLevel level = FormatInfo.EcLevel.L;
        int quietZone = QUIET_ZONE_SIZE;
        String charsetName = null;
        if (hints != null) {
            Object ec = hints.get(EncodeHintType.ERROR_CORRECTION);
            if (ec != null) {
                level = FormatInfo.EcLevel.valueOf(ec.toString());
            }
            Object margin = hints.get(EncodeHintType.MARGIN);
            if (margin != null) {
                quietZone = Integer.parseInt(margin.toString());
            }
            Object charset = hints.get(EncodeHintType.CHARACTER_SET);
            if (charset != null) {
                charsetName = charset.toString();
            }
        }
        byte[][] code = encodeMatrix(contents, level, charsetName);
        return render(code, width, height, quietZone);
    }

    /** The QR symbol's modules, [y][x], 1 for dark. */
    public static byte[][] encodeMatrix(String contents, FormatInfo.EcLevel level, String charsetName) throws ProcessException {
        boolean eci = charsetName != null && !"ISO-8859-1".equalsIgnoreCase(charsetName);
        byte[] data = contents.getBytes(Charset.forName(eci ? charsetName : "ISO-8859-1"));

        VersionInfo version = null;
        int numDataBytes = 0;
        for (int number = 1; number <= 40; number++) {
            VersionInfo candidate = VersionInfo.forNumber(number);
            int dataBytes = dataCodewords(candidate, level);
            int headerBits = (eci ? 12 : 0) + 4 + (number < 10 ? 8 : 16);
            if (headerBits + data.length * 8 <= dataBytes * 8) {
                version = candidate;
                numDataBytes = dataBytes;
                break;
            }
        }
        if (version == null) {
            throw new ProcessException("Data too big");
        }

        BitList bits = new BitList();
        if (eci) {
            // ECI mode, then the charset's assignment number (UTF-8 is 26)
            bits.append(0x7, 4);
            bits.append(eciValue(charsetName), 8);
        }
        bits.append(0x4, 4);
        bits.append(data.length, version.number < 10 ? 8 : 16);
        for (byte b : data) {
            bits.append(b & 0xFF, 8);
        }
        // Terminator of up to four zero bits, zeros to the byte boundary, then the pad bytes.
        int capacity = numDataBytes * 8;
        for (int i = 0; i < 4 && bits.size < capacity; i++) {
            bits.append(0, 1);
        }
        while ((bits.size & 7) != 0) {
            bits.append(0, 1);
        }
        for (int i = 0; bits.size < capacity; i++) {
            bits.append((i & 1) == 0 ? 0xEC : 0x11, 8);
        }
        byte[] dataBytes = bits.toBytes();

        int[] codewords = interleave(dataBytes, version, level);

        int size = version.getDimension();
        byte[][] best = null;
        int bestPenalty = Integer.MAX_VALUE;
        for (int mask = 0; mask < 8; mask++) {
            byte[][] matrix = buildMatrix(codewords, version, level, mask, size);
            int penalty = penalty(matrix);
            if (penalty < bestPenalty) {
                bestPenalty = penalty;
                best = matrix;
            }
        }
        return best;
    }

    public static int eciValue(String charsetName) {
        String name = Charset.forName(charsetName).name();
        if ("UTF-8".equals(name)) {
            return 26;
        }
        if ("windows-1251".equalsIgnoreCase(name)) {
            return 22;
        }
        throw new IllegalArgumentException("Unsupported character set " + charsetName);
    }

    public static int dataCodewords(VersionInfo version, FormatInfo.EcLevel level) {
        int total = 0;
        for (VersionInfo.EcBlock block : version.ecBlocks[level.ordinal()].blocks) {
            total += block.count * block.dataCodewords;
        }
        return total;
    }

    /** Splits the data into the level's blocks, adds each block's error correction, interleaves. */
    public static int[] interleave(byte[] data, VersionInfo version, FormatInfo.EcLevel level) {
        VersionInfo.EcBlocks ecBlocks = version.ecBlocks[level.ordinal()];
        int ecPerBlock = ecBlocks.ecCodewordsPerBlock;
        List<int[]> dataBlocks = new ArrayList<>();
        List<int[]> ecBlockBytes = new ArrayList<>();
        int offset = 0;
        int maxData = 0;
        for (VersionInfo.EcBlock block : ecBlocks.blocks) {
            for (int i = 0; i < block.count; i++) {
                int[] blockData = new int[block.dataCodewords];
                for (int j = 0; j < blockData.length; j++) {
                    blockData[j] = data[offset + j] & 0xFF;
                }
                offset += blockData.length;
                dataBlocks.add(blockData);
                ecBlockBytes.add(errorCorrection(blockData, ecPerBlock));
                maxData = Math.max(maxData, blockData.length);
            }
        }
        int[] result = new int[version.totalCodewords];
        int pos = 0;
        for (int i = 0; i < maxData; i++) {
            for (int[] block : dataBlocks) {
                if (i < block.length) {
                    result[pos++] = block[i];
                }
            }
        }
        for (int i = 0; i < ecPerBlock; i++) {
            for (int[] block : ecBlockBytes) {
                result[pos++] = block[i];
            }
        }
        return result;
    }

    /** Reed-Solomon: the remainder of data(x) * x^ecCount divided by the generator polynomial. */
    public static int[] errorCorrection(int[] data, int ecCount) {
        // generator = (x - a^0)(x - a^1)...(x - a^(ecCount-1)), highest degree first
        int[] generator = {1};
        for (int i = 0; i < ecCount; i++) {
            int[] next = new int[generator.length + 1];
            for (int j = 0; j < generator.length; j++) {
                next[j] ^= generator[j];
                next[j + 1] ^= multiply(generator[j], EXP[i]);
            }
            generator = next;
        }
        int[] remainder = new int[ecCount];
        for (int d : data) {
            int factor = d ^ remainder[0];
            System.arraycopy(remainder, 1, remainder, 0, ecCount - 1);
            remainder[ecCount - 1] = 0;
            for (int j = 0; j < ecCount; j++) {
                remainder[j] ^= multiply(generator[j + 1], factor);
            }
        }
        return remainder;
    }

    public static int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return EXP[LOG[a] + LOG[b]];
    }

    public static byte[][] buildMatrix(int[] codewords, VersionInfo version, FormatInfo.EcLevel level, int mask, int size) {
        byte[][] m = new byte[size][size];
        for (byte[] row : m) {
            java.util.Arrays.fill(row, (byte) -1);
        }
        // finder patterns with their white separators
        finder(m, 0, 0);
        finder(m, size - 7, 0);
        finder(m, 0, size - 7);
        for (int i = 0; i < 8; i++) {
            m[7][i] = 0;
            m[7][size - 8 + i] = 0;
            m[size - 8][i] = 0;
        }
        for (int i = 0; i < 7; i++) {
            m[i][7] = 0;
            m[i][size - 8] = 0;
            m[size - 7 + i][7] = 0;
        }
        // the dark module
        m[size - 8][8] = 1;
        // alignment patterns where no finder stands
        int[] centers = version.alignmentPatternCenters;
        for (int cy : centers) {
            for (int cx : centers) {
                if (m[cy][cx] == -1) {
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            int ring = Math.max(Math.abs(dx), Math.abs(dy));
                            m[cy + dy][cx + dx] = (byte) (ring == 1 ? 0 : 1);
                        }
                    }
                }
            }
        }
        // timing patterns
        for (int i = 8; i < size - 8; i++) {
            byte bit = (byte) ((i + 1) % 2);
            if (m[6][i] == -1) {
                m[6][i] = bit;
            }
            if (m[i][6] == -1) {
                m[i][6] = bit;
            }
        }
        // format information: level and mask with their BCH check bits, masked by 0x5412
        int typeInfo = (levelBits(level) << 3) | mask;
        int typeBits = ((typeInfo << 10) | bch(typeInfo, 0x537)) ^ 0x5412;
        for (int i = 0; i < 15; i++) {
            byte bit = (byte) ((typeBits >> i) & 1);
            m[TYPE_INFO_COORDINATES[i][1]][TYPE_INFO_COORDINATES[i][0]] = bit;
            if (i < 8) {
                m[8][size - i - 1] = bit;
            } else {
                m[size - 7 + (i - 8)][8] = bit;
            }
        }
        // version information from version 7 on
        if (version.number >= 7) {
            int versionBits = (version.number << 12) | bch(version.number, 0x1F25);
            int n = 0;
            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 3; j++) {
                    byte bit = (byte) ((versionBits >> n) & 1);
                    n++;
                    m[size - 11 + j][i] = bit;
                    m[i][size - 11 + j] = bit;
                }
            }
        }
        // data, two columns at a time from the right, up and down in turn
        int bitIndex = 0;
        int totalBits = codewords.length * 8;
        int direction = -1;
        int x = size - 1;
        int y = size - 1;
        while (x > 0) {
            if (x == 6) {
                x -= 1;
            }
            while (y >= 0 && y < size) {
                for (int i = 0; i < 2; i++) {
                    int xx = x - i;
                    if (m[y][xx] != -1) {
                        continue;
                    }
                    boolean bit = false;
                    if (bitIndex < totalBits) {
                        bit = ((codewords[bitIndex >> 3] >> (7 - (bitIndex & 7))) & 1) == 1;
                        bitIndex++;
                    }
                    if (maskBit(mask, xx, y)) {
                        bit = !bit;
                    }
                    m[y][xx] = (byte) (bit ? 1 : 0);
                }
                y += direction;
            }
            direction = -direction;
            y += direction;
            x -= 2;
        }
        return m;
    }

    public static void finder(byte[][] m, int left, int top) {
        for (int dy = 0; dy < 7; dy++) {
            for (int dx = 0; dx < 7; dx++) {
                int ring = Math.max(Math.abs(dx - 3), Math.abs(dy - 3));
                m[top + dy][left + dx] = (byte) (ring == 2 ? 0 : 1);
            }
        }
    }

    /** The level's two format bits: L 01, M 00, Q 11, H 10. */
    public static int levelBits(FormatInfo.EcLevel level) {
        switch (level) {
            case L:
                return 1;
            case M:
                return 0;
            case Q:
                return 3;
            default:
                return 2;
        }
    }

    /** The BCH check bits: the value shifted past the polynomial's degree, modulo the polynomial. */
    public static int bch(int value, int poly) {
        int msb = 32 - Integer.numberOfLeadingZeros(poly);
        value <<= msb - 1;
        while (32 - Integer.numberOfLeadingZeros(value) >= msb) {
            value ^= poly << (32 - Integer.numberOfLeadingZeros(value) - msb);
        }
        return value;
    }

    public static boolean maskBit(int mask, int x, int y) {
        int temp;
        switch (mask) {
            case 0:
                return ((y + x) & 1) == 0;
            case 1:
                return (y & 1) == 0;
            case 2:
                return x % 3 == 0;
            case 3:
                return (y + x) % 3 == 0;
            case 4:
                return (((y / 2) + (x / 3)) & 1) == 0;
            case 5:
                temp = y * x;
                return (temp & 1) + (temp % 3) == 0;
            case 6:
                temp = y * x;
                return (((temp & 1) + (temp % 3)) & 1) == 0;
            default:
                return (((y * x) % 3 + ((y + x) & 1)) & 1) == 0;
        }
    }

    /** The mask penalty: runs of five or more, 2x2 blocks, finder-like patterns, dark balance. */
    public static int penalty(byte[][] m) {
        int size = m.length;
        int penalty = 0;
        for (int pass = 0; pass < 2; pass++) {
            boolean horizontal = pass == 0;
            for (int i = 0; i < size; i++) {
                int run = 0;
                int previous = -1;
                for (int j = 0; j < size; j++) {
                    int bit = horizontal ? m[i][j] : m[j][i];
                    if (bit == previous) {
                        run++;
                    } else {
                        if (run >= 5) {
                            penalty += 3 + (run - 5);
                        }
                        run = 1;
                        previous = bit;
                    }
                }
                if (run >= 5) {
                    penalty += 3 + (run - 5);
                }
            }
        }
        for (int y = 0; y < size - 1; y++) {
            for (int x = 0; x < size - 1; x++) {
                int v = m[y][x];
                if (v == m[y][x + 1] && v == m[y + 1][x] && v == m[y + 1][x + 1]) {
                    penalty += 3;
                }
            }
        }
        int finderLike = 0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (x + 6 < size && m[y][x] == 1 && m[y][x + 1] == 0 && m[y][x + 2] == 1 && m[y][x + 3] == 1
                        && m[y][x + 4] == 1 && m[y][x + 5] == 0 && m[y][x + 6] == 1
                        && (isWhite(m, y, x - 4, x, true) || isWhite(m, y, x + 7, x + 11, true))) {
                    finderLike++;
                }
                if (y + 6 < size && m[y][x] == 1 && m[y + 1][x] == 0 && m[y + 2][x] == 1 && m[y + 3][x] == 1
                        && m[y + 4][x] == 1 && m[y + 5][x] == 0 && m[y + 6][x] == 1
                        && (isWhite(m, x, y - 4, y, false) || isWhite(m, x, y + 7, y + 11, false))) {
                    finderLike++;
                }
            }
        }
        penalty += finderLike * 40;
        int dark = 0;
        for (byte[] row : m) {
            for (byte b : row) {
                if (b == 1) {
                    dark++;
                }
            }
        }
        int total = size * size;
        penalty += Math.abs(dark * 2 - total) * 10 / total * 10;
        return penalty;
    }

    public static boolean isWhite(byte[][] m, int line, int from, int to, boolean horizontal) {
        from = Math.max(from, 0);
        to = Math.min(to, m.length);
        for (int i = from; i < to; i++) {
            if ((horizontal ? m[line][i] : m[i][line]) == 1) {
                return false;
            }
        }
        return true;
    }

    /** Scales the modules by a whole number of pixels and centres them within the size asked. */
    public static BitMatrix render(byte[][] code, int width, int height, int quietZone) {
        int inputSize = code.length;
        int qrSize = inputSize + quietZone * 2;
        int outputWidth = Math.max(width, qrSize);
        int outputHeight = Math.max(height, qrSize);
        int multiple = Math.min(outputWidth / qrSize, outputHeight / qrSize);
        int leftPadding = (outputWidth - inputSize * multiple) / 2;
        int topPadding = (outputHeight - inputSize * multiple) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int y = 0, outputY = topPadding; y < inputSize; y++, outputY += multiple) {
            for (int x = 0, outputX = leftPadding; x < inputSize; x++, outputX += multiple) {
                if (code[y][x] == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    /** Bits appended most significant first. */
    public static final class BitList {
        public byte[] bytes = new byte[32];
        public int size;

        public void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--) {
                if ((size >> 3) >= bytes.length) {
                    bytes = java.util.Arrays.copyOf(bytes, bytes.length * 2);
                }
                if (((value >> i) & 1) == 1) {
                    bytes[size >> 3] |= (byte) (0x80 >>> (size & 7));
                }
                size++;
            }
        }

        public byte[] toBytes() {
            return java.util.Arrays.copyOf(bytes, size >> 3);
        }
    }
}
