package ixrarex.payment;

public final class TextLengthFilter implements Predicate {
    public final FormValidator validator;

    public TextLengthFilter(FormValidator validator) {
        this.validator = validator;
    }

    /**
     * Accepts a FormFieldValue whose value passes hasText and is at most 496 characters long. Any other
     * object type throws ClassCastException.
     */
    @Override
    public final boolean test(Object obj) {
        String text = ((FormFieldValue) obj).value;
        return DialogUtils.hasText(text) && text.length() <= 496;
    }
}
