package ixrarex.payment;

public final class DisableButtonAction implements ChainableConsumer {
    public static final DisableButtonAction INSTANCE = new DisableButtonAction();

    @Override
    public final void accept(Object value) {
        // The value must be a PaymentButton.
        ((PaymentButton) value).button.setEnabled(false);
    }
}
