package ixrarex.payment;

/**
 * The eight QR data masks. PATTERNS is indexed by the format information's 3-bit mask reference;
 * i is the row and j the column of a module.
 */
public enum DataMask {
    MASK_000 {
        @Override
        public boolean isMasked(int i, int j) {
            return ((i + j) & 0x01) == 0;
        }
    },
    MASK_001 {
        @Override
        public boolean isMasked(int i, int j) {
            return (i & 0x01) == 0;
        }
    },
    MASK_010 {
        @Override
        public boolean isMasked(int i, int j) {
            return j % 3 == 0;
        }
    },
    MASK_011 {
        @Override
        public boolean isMasked(int i, int j) {
            return (i + j) % 3 == 0;
        }
    },
    MASK_100 {
        @Override
        public boolean isMasked(int i, int j) {
            return (((i / 2) + (j / 3)) & 0x01) == 0;
        }
    },
    MASK_101 {
        @Override
        public boolean isMasked(int i, int j) {
            return (i * j) % 6 == 0;
        }
    },
    MASK_110 {
        @Override
        public boolean isMasked(int i, int j) {
            return ((i * j) % 6) < 3;
        }
    },
    MASK_111 {
        @Override
        public boolean isMasked(int i, int j) {
            return ((i + j + ((i * j) % 3)) & 0x01) == 0;
        }
    };

    public static final DataMask[] PATTERNS = values();

    public abstract boolean isMasked(int i, int j);

    /**
     * Flips every masked module of the top left dimension x dimension square, which removes the
     * mask (applying it twice restores the original).
     */
    public final void fill(BitMatrix bits, int dimension) {
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (isMasked(i, j)) {
                    bits.flip(j, i);
                }
            }
        }
    }
}
