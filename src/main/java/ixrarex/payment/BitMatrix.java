package ixrarex.payment;

/**
 * A two-dimensional matrix of bits. x is the column and y the row; each row is packed into
 * rowSize ints, as in BitArray.
 */
public final class BitMatrix {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public BitMatrix(int width, int height, int rowSize, int[] bits) {
        this.width = width;
        this.height = height;
        this.rowSize = rowSize;
        this.bits = bits;
    }

    public boolean get(int x, int y) {
        int offset = y * rowSize + (x / 32);
        return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
    }

    public void set(int x, int y) {
        int offset = y * rowSize + (x / 32);
        bits[offset] |= 1 << (x & 0x1f);
    }

    public void flip(int x, int y) {
        int offset = y * rowSize + (x / 32);
        bits[offset] ^= 1 << (x & 0x1f);
    }

    /**
     * Sets every bit of the rectangle whose top-left corner is (left, top).
     */
    public void setRegion(int left, int top, int width, int height) {
        if (top < 0 || left < 0) {
            throw new IllegalArgumentException("Left and top must be nonnegative");
        }
        if (height < 1 || width < 1) {
            throw new IllegalArgumentException("Height and width must be at least 1");
        }
        int right = left + width;
        int bottom = top + height;
        if (bottom > this.height || right > this.width) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < bottom; y++) {
            int offset = y * rowSize;
            for (int x = left; x < right; x++) {
                bits[offset + (x / 32)] |= 1 << (x & 0x1f);
            }
        }
    }

    /**
     * Copies row y into the given array, or a new one when it is null or too small.
     */
    public BitArray getRow(int y, BitArray row) {
        if (row == null || row.size < width) {
            row = new BitArray(width);
        } else {
            java.util.Arrays.fill(row.bits, 0);
        }
        int offset = y * rowSize;
        for (int x = 0; x < rowSize; x++) {
            row.bits[x] = bits[offset + x];
        }
        return row;
    }

    /**
     * Returns {x, y} of the first set bit in reading order, or null when none is set.
     */
    public int[] getTopLeftOnBit() {
        int bitsOffset = 0;
        while (bitsOffset < bits.length && bits[bitsOffset] == 0) {
            bitsOffset++;
        }
        if (bitsOffset == bits.length) {
            return null;
        }
        int y = bitsOffset / rowSize;
        int x = (bitsOffset % rowSize) * 32;
        x += Integer.numberOfTrailingZeros(bits[bitsOffset]);
        return new int[] {x, y};
    }

    /**
     * Returns {x, y} of the last set bit in reading order, or null when none is set.
     */
    public int[] getBottomRightOnBit() {
        int bitsOffset = bits.length - 1;
        while (bitsOffset >= 0 && bits[bitsOffset] == 0) {
            bitsOffset--;
        }
        if (bitsOffset < 0) {
            return null;
        }
        int y = bitsOffset / rowSize;
        int x = (bitsOffset % rowSize) * 32;
        x += 31 - Integer.numberOfLeadingZeros(bits[bitsOffset]);
        return new int[] {x, y};
    }
}
