/*
 * Builds a GS1-style element string. It writes "(01)" and a leading 9, then four numbers from the
 * decoder, each padded to three digits, then a mod-10 check digit computed over the 13 digits that
 * follow "(01)".
 */
package ixrarex.payment;

public abstract class GtinBuilder extends RowDecoder {
    public GtinBuilder(BitArray bitRow) {
        super(bitRow);
    }

    public final void appendGtin(StringBuilder sb, int i) {
        sb.append("(01)");
        // Marks where the 13 weighted digits begin: the 9 plus four three-digit groups.
        int length = sb.length();
        sb.append('9');
        appendCheckDigit(sb, i, length);
    }

    public final void appendCheckDigit(StringBuilder sb, int i, int i2) {
        int i3 = 0;
        for (int i4 = 0; i4 < 4; i4++) {
            int modulo = decoder.modulo((i4 * 10) + i, 10);
            // Pads to three digits: 7 gets two zeros and becomes 007, and 42 gets one zero and
            // becomes 042.
            if (modulo / 100 == 0) {
                sb.append('0');
            }
            if (modulo / 10 == 0) {
                sb.append('0');
            }
            sb.append(modulo);
        }
        int i5 = 0;
        for (int i6 = 0; i6 < 13; i6++) {
            // digits at even positions weigh 3
            int digit = sb.charAt(i6 + i2) - '0';
            if ((i6 & 1) == 0) {
                digit *= 3;
            }
            i5 += digit;
        }
        // Example: a weighted sum of 57 gives 10 - 7 = 3. A sum of 60 gives 10, which the check
        // turns into 0.
        int i7 = 10 - (i5 % 10);
        if (i7 != 10) {
            i3 = i7;
        }
        sb.append(i3);
    }
}
