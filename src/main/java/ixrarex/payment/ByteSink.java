/*
 * Fixed-size byte buffer filled from position onward. writeRepeated stores count bytes of 1 or 0
 * and advances position, throwing ArrayIndexOutOfBoundsException once it passes the end.
 */
package ixrarex.payment;

public final class ByteSink {
        public final byte[] bytes;
        public int position;

        public void writeRepeated(boolean x, int count) {
            for (int i = 0; i < count; i++) {
                bytes[position++] = x ? (byte) 1 : 0;
            }
        }

        public ByteSink(int length) {
            this.bytes = new byte[length];
            this.position = 0;
        }
    }
