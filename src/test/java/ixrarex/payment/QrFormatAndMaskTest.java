/*
 * Builds empty QR matrices that carry nothing but format information, either in both copies or in
 * the second only. It checks that QrMatrixParser reads the error-correction level and the mask
 * from them. Removing the mask over an all-light data area must leave exactly the mask's own
 * pattern, and a size that fits no QR version is refused by the constructor.
 */
package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** QR reading: the format information is found in both copies and the data mask it names is removed. */
public class QrFormatAndMaskTest {

    /** Format information modules, from the least significant bit (ISO/IEC 18004 layout, x then y). */
    private static final int[][] FIRST_COPY = {{8, 0}, {8, 1}, {8, 2}, {8, 3}, {8, 4}, {8, 5}, {8, 7},
            {8, 8}, {7, 8}, {5, 8}, {4, 8}, {3, 8}, {2, 8}, {1, 8}, {0, 8}};

    /**
     * Flips each set bit of the 15-bit format word into an empty matrix. In the first copy the
     * listed positions skip row and column 6, the timing pattern. For dimension 21 the second copy
     * puts bit 0 at (20, 8), bit 7 at (13, 8), bit 8 at (8, 14) and bit 14 at (8, 20).
     */
    private static BitMatrix symbolWithFormat(int dimension, int formatBits, boolean secondCopyOnly) {
        BitMatrix matrix = new BitMatrix(dimension, dimension);
        for (int i = 0; i < 15; i++) {
            if ((formatBits >> i & 1) == 0) {
                continue;
            }
            if (!secondCopyOnly) {
                matrix.flip(FIRST_COPY[i][0], FIRST_COPY[i][1]);
            }
            if (i < 8) {
                matrix.flip(dimension - 1 - i, 8);
            } else {
                matrix.flip(8, dimension - 7 + (i - 8));
            }
        }
        return matrix;
    }

    @Test
    public void formatIsReadAndTheDataMaskRemoved() throws FormatException {
        // EC level L, mask 4: (row / 2 + column / 3) even
        for (boolean secondCopyOnly : new boolean[] {false, true}) {
            QrMatrixParser parser = new QrMatrixParser(symbolWithFormat(21, 0x662F, secondCopyOnly));
            FormatInfo format = parser.readFormatInfo();
            assertEquals(FormatInfo.EcLevel.L, format.errorCorrectionLevel);
            assertEquals(4, format.dataMask);

            parser.removeMask();
            // Rows and columns from 9 on stay clear of both format copies on row 8 and column 8.
            // Every module there started light, so after unmasking each one equals the mask
            // formula.
            for (int y = 9; y < 21; y++) {
                for (int x = 9; x < 21; x++) {
                    assertEquals("module " + x + "," + y, (y / 2 + x / 3) % 2 == 0, parser.bitMatrix.get(x, y));
                }
            }
        }
        try {
            // QR sizes are 17 + 4 × version, so 21 is version 1. 24 fits no version, and the
            // constructor throws.
            new QrMatrixParser(new BitMatrix(24, 24));
            fail("24 modules is no QR size");
        } catch (FormatException expected) {
        }
    }
}
