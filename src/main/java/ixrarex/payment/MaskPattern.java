/*
 * Eight cell-selection rules over a square grid, with the same conditions as QR code data masks,
 * and a fill step that flips every module in a BitMatrix that a rule selects. Each subclass
 * implements only test; fill walks the grid and consults it.
 */
package ixrarex.payment;

public abstract class MaskPattern {
    /**
     * Array indexes 0 to 7 hold the conditions in this order, so reordering changes which rule an
     * index selects.
     */
    public static final MaskPattern[] PATTERNS = new MaskPattern[]{new MaskPattern.MaskPatternParity((MaskPatternSentinel)null), new MaskPattern.MaskPatternRowEven((MaskPatternSentinel)null), new MaskPattern.MaskPatternColumnMod3((MaskPatternSentinel)null), new MaskPattern.MaskPatternDiagonalMod3((MaskPatternSentinel)null), new MaskPattern.MaskPatternHalfRowThirdColumn((MaskPatternSentinel)null), new MaskPattern.MaskPatternProductMod3Sum((MaskPatternSentinel)null), new MaskPattern.MaskPatternProductParity((MaskPatternSentinel)null), new MaskPattern.MaskPatternCombined((MaskPatternSentinel)null)};

    /**
     * The sentinel is ignored; every subclass passes null.
     */
    public MaskPattern(MaskPatternSentinel sentinel) {
    }

    /**
     * fill passes the outer loop index as i and the inner loop index as j.
     */
    public abstract boolean test(int i, int j);

    // Applies the matrix operation to every module of a square of the given dimension that this pattern selects.
    public final void fill(BitMatrix matrix, int dimension) {
        for(int i = 0; i < dimension; ++i) {
            for(int j = 0; j < dimension; ++j) {
                if (this.test(i, j)) {
                    // The arguments are swapped relative to test, so the inner index goes first.
                    matrix.flip(j, i);
                }
            }
        }

    }

    public static final class MaskPatternCombined extends MaskPattern {
        public MaskPatternCombined(MaskPatternSentinel sentinel) {
            super(null);
        }

        @Override
        public boolean test(int i, int j) {
            // Precedence gives ((i + j) & 1) + ((i * j) % 3), then the low bit; e.g. (0, 2) gives
            // 0 + 0 and is selected, while (1, 1) gives 0 + 1 and is not.
            return ((i + j & 1) + i * j % 3 & 1) == 0;
        }
    }

    public static final class MaskPatternProductParity extends MaskPattern {
        public MaskPatternProductParity(MaskPatternSentinel sentinel) {
            super(null);
        }

        @Override
        public boolean test(int i, int j) {
            int product;
            // Parity of the product plus the product mod 3, then the low bit of that sum; e.g. (1,
            // 1) gives 1 + 1 = 2 and is selected, while (1, 5) gives 1 + 2 = 3 and is not.
            return (((product = i * j) & 1) + product % 3 & 1) == 0;
        }
    }

    public static final class MaskPatternProductMod3Sum extends MaskPattern {
        public MaskPatternProductMod3Sum(MaskPatternSentinel sentinel) {
            super(null);
        }

        @Override
        public boolean test(int i, int j) {
            int product;
            // Both terms must be zero, so the product must be a multiple of 6: row 0, column 0 and
            // (2, 3) are selected, while (2, 2) with product 4 gives 0 + 1 and is not.
            return ((product = i * j) & 1) + product % 3 == 0;
        }
    }

    public static final class MaskPatternHalfRowThirdColumn extends MaskPattern {
        public MaskPatternHalfRowThirdColumn(MaskPatternSentinel sentinel) {
            super(null);
        }

        @Override
        public boolean test(int i, int j) {
            // Integer division groups rows in pairs and columns in threes; e.g. (3, 4) gives 1 + 1
            // = 2, which is even, so it is selected.
            int halfRow = i / 2;
            int thirdColumn = j / 3;
            return (halfRow + thirdColumn & 1) == 0;
        }
    }

    public static final class MaskPatternDiagonalMod3 extends MaskPattern {
        public MaskPatternDiagonalMod3(MaskPatternSentinel sentinel) {
            super(null);
        }

        @Override
        public boolean test(int i, int j) {
            // Selects every third anti-diagonal, e.g. (0, 3), (1, 2) and (2, 1).
            return (i + j) % 3 == 0;
        }
    }

    public static final class MaskPatternColumnMod3 extends MaskPattern {
        public MaskPatternColumnMod3(MaskPatternSentinel sentinel) {
            super(null);
        }

        @Override
        public boolean test(int i, int j) {
            // Selects columns 0, 3, 6 and so on.
            return j % 3 == 0;
        }
    }

    public static final class MaskPatternRowEven extends MaskPattern {
        public MaskPatternRowEven(MaskPatternSentinel sentinel) {
            super(null);
        }

        @Override
        public boolean test(int i, int j) {
            // Selects every even row.
            return (i & 1) == 0;
        }
    }

    public static final class MaskPatternParity extends MaskPattern {
        public MaskPatternParity(MaskPatternSentinel sentinel) {
            super(null);
        }

        @Override
        public boolean test(int i, int j) {
            // A checkerboard in which (0, 0) is selected.
            return (i + j & 1) == 0;
        }
    }
}
