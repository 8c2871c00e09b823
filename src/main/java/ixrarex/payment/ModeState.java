/*
 * Tracks a running bit count and the current mode, starting at zero bits in NUMERIC; advance adds
 * to the count.
 */
package ixrarex.payment;

public final class ModeState {
        public int bitLength;
        public ModeState.Mode mode;

        public ModeState() {
            this.bitLength = 0;
            this.mode = ModeState.Mode.NUMERIC;
        }
        public void advance(int bits) {
            bitLength += bits;
        }

        public enum Mode {
            NUMERIC, ALPHA, ISO_IEC_646
        }
    }
