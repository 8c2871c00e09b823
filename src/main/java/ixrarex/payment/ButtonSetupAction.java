package ixrarex.payment;

/**
 * Sends each button's clicks to the selector, which turns them into payment method choices.
 */
public final class ButtonSetupAction implements ChainableConsumer {
    public final PaymentMethodSelector selector;

    public ButtonSetupAction(PaymentMethodSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(Object value) {
        ((PaymentButton) value).button.setOnClickListener(selector);
    }
}
