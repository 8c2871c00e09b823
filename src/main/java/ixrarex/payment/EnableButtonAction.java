package ixrarex.payment;

public final class EnableButtonAction implements ChainableConsumer {
    public static final EnableButtonAction INSTANCE = new EnableButtonAction();

    @Override
    public final void accept(Object value) {
        // The value must be a PaymentButton.
        ((PaymentButton) value).button.setEnabled(true);
    }
}
