/*
 * Answers PingCommand messages at once: addItem calls the request's onResult with a new
 * DefaultHolder and does no other work. isEmpty always answers true.
 */
package ixrarex.payment;

import java.util.Objects;

public class PingHandler implements PaymentListener3 {

    public final TransactionController controller;

    public PingHandler(TransactionController controller) {
        this.controller = controller;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 m) {
        return m instanceof PingCommand;
    }

    @Override
    public void addItem(EventListener3 request) {
        ResultListener9 listener = (ResultListener9) request;
        // A null controller throws NullPointerException before the listener is answered, and a
        // request that is not a ResultListener9 fails at the cast above.
        Objects.requireNonNull(controller);
        listener.onResult(new DefaultHolder());
    }
}
