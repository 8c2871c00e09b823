/*
 * A Consumer2 that casts its argument to PrintResult and passes it, with the captured
 * CardPaymentView, to the handler's OperationFactory.
 */
package ixrarex.payment;

public final class ResultConsumer2 implements Consumer2 {
    public final CardPaymentView card;
    public final RegisterHandler handler;

    public ResultConsumer2(RegisterHandler handler, CardPaymentView card) {
        this.handler = handler;
        this.card = card;
    }

    @Override
    public final void accept(Object e) {
        RegisterHandler handler = this.handler;
        CardPaymentView card = this.card;
        PrintResult result = (PrintResult) e;
        // The callback is fetched on each accept, not at construction, so whatever the handler
        // returns at call time is used.
        OperationFactory callback = handler.getCallback();
        callback.accept(card, result);
    }
}
