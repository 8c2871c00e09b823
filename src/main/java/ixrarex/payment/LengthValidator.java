/*
 * Accepts a FormFieldValue only when DialogUtils.hasContent passes on its value and it is exactly
 * 10 characters long, e.g. "0123456789"; 9 or 11 characters fail.
 */
package ixrarex.payment;

public final class LengthValidator implements ValuePredicate {
    public final FormPresenter owner;

    public LengthValidator(FormPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object object) {
        FormFieldValue field = (FormFieldValue) object;
        String val = field.value;
        return DialogUtils.hasContent(val) && val.length() == 10;
    }
}
