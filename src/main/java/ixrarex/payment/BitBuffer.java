package ixrarex.payment;

/**
 * A row of bits that grows as bits are appended, packed 32 to an int, bit 0 being the lowest bit
 * of bits[0].
 */
public final class BitBuffer {
    public int[] bits = new int[1];
    public int size;

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            bits[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    /**
     * Appends the lowest numBits bits of value, most significant first. For example value 5 with
     * numBits 4 appends 0, 1, 0, 1.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        for (int left = numBits; left > 0; left--) {
            appendBit(((value >> (left - 1)) & 0x01) == 1);
        }
    }

    public void ensureCapacity(int newSize) {
        if (newSize > bits.length * 32) {
            int[] newBits = new int[(newSize * 2 + 31) / 32];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }
}
