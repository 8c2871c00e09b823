package ixrarex.payment;

/**
 * Payment amount field.
 */
public class AmountField extends BaseAmountField {

    /**
     * Initializes a new instance of the {@link AmountField} type.
     * @param initialValue an initial amount value.
     */
    public AmountField(String initialValue) {
        // Adds no behaviour of its own; all amount handling lives in BaseAmountField.
        super(initialValue);
    }


}//class AmountField
