/*
 * Takes a payment view and a payment handler, then shows the handler's result string as plain text
 * followed by the session of the wrapped step; arguments of other types throw ClassCastException.
 */
package ixrarex.payment;

import java.util.Objects;

public final class PlainTextRenderer implements OperationFactory {
    public final ReversalStep renderer;

    public PlainTextRenderer(ReversalStep renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        RegisterHandler register = this.renderer;
        PaymentView view = (PaymentView) obj;
        DefaultPaymentHandler handler = (DefaultPaymentHandler) obj2;
        Objects.requireNonNull(register);
        // The answer's result text is shown as plain text first, then the state.
        view.showMessage(handler.getResultStr(), PayloadFormat.PLAIN_TEXT);
        view.showState(register.session);
    }
}
