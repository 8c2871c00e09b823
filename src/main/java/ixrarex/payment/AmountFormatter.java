package ixrarex.payment;

/**
 * The amount field's limits: the largest amount it takes (minor units), and the separator it
 * writes an amount it brought back into range with.
 */
public class AmountFormatter {

    public final String limitText;
    public final long maxAmount;

    public AmountFormatter(String limitText, long maxAmount) {
        this.limitText = limitText;
        this.maxAmount = maxAmount;
    }

    /**
     * Replaces the typed text with bound, with precision fraction digits after the separator and
     * no grouping, the way the buffer holds it.
     */
    public void applyLimit(long bound, int precision, StringBuilder amount, String separator) {
        String text = DialogUtils.formatAmount(bound, precision, separator.charAt(0)).replace(" ", "");
        amount.replace(0, amount.length(), text);
    }
}
