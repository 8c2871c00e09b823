/*
 * Bit-level helpers for building a two-dimensional symbol. buildMatrix packs data bits into words,
 * appends check words over a Galois field chosen by word size, and pads the front with zeros to
 * fill the symbol. encodeBits splits a bit stream into code words and stuffs a bit whenever a
 * word's high bits are all ones or all zeros. fillFinderPattern draws concentric square rings and
 * corner marks into a BitMatrix.
 */
package ixrarex.payment;

public final class MatrixUtil {

    public static final int[] blockCounts = {
            0x04, 0x06, 0x06, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x0a, 0x0a,
            0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a,
            0x0a, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c
    };

    public static BitBuffer buildMatrix(BitBuffer dataBits, int symbolSize, int wordSize) {

        // n counts whole data words; with 26 bits and a word size of 8 it is 3, and the trailing 2
        // bits are never copied.
        int n = dataBits.size / wordSize;
        GaloisField galois;
        // Only word sizes 4, 6, 8, 10 and 12 select a field; any other size leaves galois null,
        // and the encoder is still built with it.
        switch (wordSize) {
            case 4:
                galois = GaloisField.FIELD_19;
                break;
            case 6:
                galois = GaloisField.FIELD_67;
                break;
            case 8:
                galois = GaloisField.DEFAULT_FIELD;
                break;
            case 10:
                galois = GaloisField.FIELD_1033;
                break;
            case 12:
                galois = GaloisField.FIELD_4201;
                break;
            default:
                galois = null;
                break;
        }

        CheckWordEncoder rs = new CheckWordEncoder(galois);

        // This is the number of whole words that fit the symbol; for example, symbolSize 100 with
        // 8-bit words gives 12.
        int fullWordOfDataBits = symbolSize / wordSize;
        int[] dataWords = new int[fullWordOfDataBits];

        // Copy data bits into words
        for (int i = 0, n2 = dataBits.size / wordSize; i < n2; i++) {
            int value = 0;
            for (int j = 0; j < wordSize; j++) {
                // The first bit read becomes the most significant bit, so 4-bit input 1, 0, 1, 1
                // packs to 0b1011, which is 11.
                value |= dataBits.get(i * wordSize + j) ? (1 << wordSize - j - 1) : 0;
            }
            dataWords[i] = value;
        }

        // The encoder is asked for the words that follow the data: 12 - 3 = 9 in the example
        // above.
        rs.encode(dataWords, fullWordOfDataBits - n);

        int highOrderZeroBits = symbolSize % wordSize;

        // Build a value object to holding the result
        BitBuffer result = new BitBuffer();
        // Leading zeros make the result exactly symbolSize bits long; in the example, 100 % 8 = 4
        // zeros plus 12 × 8 = 96 bits gives 100.
        result.appendBits(0, highOrderZeroBits);

        // Then append bits from words
        for (int dataWord : dataWords) {
            result.appendBits(dataWord, wordSize);
        }

        return result;
    }

    public static BitBuffer encodeBits(BitBuffer bits, int codeSize) {
        BitBuffer result = new BitBuffer();
        int length = bits.size;
        // The mask covers every bit except the lowest; a codeSize of 6 gives 62, which is
        // 0b111110.
        int allOnesPrefix = (1 << codeSize) - 2;
        for (int i = 0; i < length; i += codeSize) {
            int nextValue = 0;
            for (int j = 0; j < codeSize; j++) {
                // Positions past the end of the input count as 1, so a short final word is padded
                // with ones.
                final boolean bitIsSet = ((i + j) >= length || bits.get(i + j));
                if (bitIsSet) {
                    nextValue |= 1 << (codeSize - 1 - j);
                }
            }
            // If the high bits are all ones, the low bit is forced to 0, and i -= 1 makes the next
            // window start on the bit just dropped. With 4-bit words, 1111 is emitted as 1110.
            if ((nextValue & allOnesPrefix) == allOnesPrefix) {
                result.appendBits(nextValue & allOnesPrefix, codeSize);
                i -= 1;
            } else if ((nextValue & allOnesPrefix) == 0) {
                result.appendBits(nextValue | 1, codeSize);
                i -= 1;
            } else {
                result.appendBits(nextValue, codeSize);
            }
        }
        return result;
    }

    public static void fillFinderPattern(BitMatrix matrix, int center, int size) {
        // Square rings on every second distance from the center
        for (int i = 0; i < size; i += 2) {
            for (int j = center - i; j <= center + i; j++) {
                matrix.set(j, center - i);
                matrix.set(j, center + i);
                matrix.set(center - i, j);
                matrix.set(center + i, j);
            }
        }
        // Marks at three corners
        matrix.set(center - size, center - size);
        matrix.set(center - size + 1, center - size);
        matrix.set(center - size, center - size + 1);

        matrix.set(center + size, center - size);
        matrix.set(center + size, center - size + 1);
        matrix.set(center + size, center + size - 1);
    }
}
