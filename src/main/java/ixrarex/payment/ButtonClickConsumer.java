/*
 * Consumer that wires a ButtonHolder's button to clickListener, wrapping it in a new ClickWrapper
 * on every accept.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ButtonClickConsumer implements ChainableConsumer {

    public final PaymentMethodSelector clickListener;

    public ButtonClickConsumer(PaymentMethodSelector clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void accept(Object o) {
        PaymentMethodSelector clickListener = this.clickListener;
        ButtonHolder holder = (ButtonHolder) o;
        // A null clickListener throws NullPointerException here, before the button's listener is
        // changed. The cast above throws if o is not a ButtonHolder.
        Objects.requireNonNull(clickListener);
        ClickWrapper wrapper = new ClickWrapper(clickListener);
        holder.button.setOnClickListener(wrapper);
    }
}
