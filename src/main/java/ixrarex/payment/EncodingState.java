/*
 * Pairs a zero-filled four-element codeword array with an initially empty text builder.
 */
package ixrarex.payment;

public final class EncodingState {
        public final int[] codewords;
        public final StringBuilder text;
        public EncodingState() {
            this.codewords = new int[4];
            this.text = new StringBuilder();
        }
    }
