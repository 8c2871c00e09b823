/*
 * Reads bit fields of 1 to 32 bits from a byte array, most significant bit first, tracking a byte
 * index and a bit index within that byte. readBits first drains the partly read byte, then takes
 * whole bytes, then the top bits of the next one.
 */
package ixrarex.payment;

public final class BitReader {

    public final byte[] data;

    public int byteOffset;
    public int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int remainingBits() {
        return (data.length - byteOffset) * 8 - bitOffset;
    }

    public int readBits(int n) {
        if (n < 1 || n > 32 || n > remainingBits()) {
            throw new IllegalArgumentException(String.valueOf(n));
        }

        int value = 0;
        int nextBit = bitOffset;

        if (nextBit > 0) {
            // Example: with bitOffset 5 and n 6, mask 0x07 takes the low 3 bits here and moves on
            // to the next byte, then the code below adds that byte's top 3 bits, leaving bitOffset
            // 3.
            int nWrite = (8 - nextBit < n) ? 8 - nextBit : n;
            int shift = (8 - nextBit) - nWrite;
            int mask = (0xFF >> (8 - nWrite)) << shift;

            value = (data[byteOffset] & mask) >> shift;
            n -= nWrite;
            nextBit += nWrite;

            if (nextBit == 8) {
                nextBit = 0;
                byteOffset++;
            }

            bitOffset = nextBit;
        }

        if (n > 0) {
            while (n >= 8) {
                value = (value << 8) | (data[byteOffset] & 0xFF);
                byteOffset++;
                n -= 8;
            }

            if (n > 0) {
                int shift = 8 - n;
                int mask = (0xFF >> shift) << shift;

                value = (value << n) | ((data[byteOffset] & mask) >> shift);
                nextBit += n;

                bitOffset = nextBit;
            }
        }

        return value;
    }

}
