/*
 * Returns the last four characters, e.g. 1234567890 gives 7890, or null when the input is null or
 * shorter than four.
 */
package ixrarex.payment;

public class CardNumberFormatter {
    public final String getLastFour(
            String cardNumber
    ) {
        if (cardNumber == null || cardNumber.length() < 4) {
            return null;
        }
        return cardNumber.substring(cardNumber.length() - 4);
    }
}
