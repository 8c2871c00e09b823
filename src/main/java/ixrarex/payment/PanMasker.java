/*
 * Masks a card number held in a char array, then wipes that array.
 */
package ixrarex.payment;

import java.util.Arrays;

public class PanMasker {

    // Keeps the first six and the last four digits (five with a trailing F), zeroing the rest
    public final String maskPan(char[] data) throws InvalidPanException {
        if (data == null || data.length == 0) {
            return null;
        }
        boolean isTerminal = "Ff".indexOf(data[data.length - 1]) != -1;
        for (int i = 0; i < data.length - (isTerminal ? 1 : 0); i++) {
            if (!Character.isDigit(data[i])) {
                throw new InvalidPanException("Bad PAN value!");
            }
        }
        // Example: for 16 digits the value is 4, so indices 6 to 11 become '0' and
        // 1234567890123456 is returned as 1234560000003456.
        int panEndChar = (isTerminal ? (19 - 14) : (19 - 15));
        // Numbers of ten characters or fewer (eleven with a trailing F) come back unmasked, and
        // their array is not wiped.
        if (data.length <= panEndChar + 6) {
            return new String(data);
        }
        for (int i = 6; i < data.length - panEndChar; i++) {
            data[i] = '0';
        }

        String panMasked = new String(data);
        // Overwrites the caller's array, so after return it holds only '0'.
        Arrays.fill(data, '0');
        return panMasked;
    }
}
