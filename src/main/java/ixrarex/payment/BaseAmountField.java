package ixrarex.payment;

/**
 * An amount input that is not bound to a view: it edits the amount text like AmountInput and keeps
 * the text each change would draw, so a caller can read it back.
 */
public class BaseAmountField extends AmountInput {

    public BaseAmountField(String initialValue) {
        super(new ShownText(), initialValue);
    }

    /**
     * The text last drawn after a change, or null before the first one.
     */
    public String getShownText() {
        return ((ShownText) display).text;
    }

    /** Keeps the last text drawn instead of showing it. */
    static class ShownText implements AmountDisplay {
        String text;

        @Override
        public void show(String amount) {
            text = amount;
        }
    }
}
