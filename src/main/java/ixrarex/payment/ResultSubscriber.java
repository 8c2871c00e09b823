/*
 * Listener that passes each event's payload unchanged to the card transaction flow controller's
 * submit method.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ResultSubscriber implements Listener4 {
    public final CardTransactionFlowController2 target;

    @Override
    public final void onEvent(Event2 event2) {
        // Throws NullPointerException here if the listener was built without a controller.
        Objects.requireNonNull(this.target);
        this.target.submit(event2.payload);
    }

    public ResultSubscriber(CardTransactionFlowController2 controller) {
        this.target = controller;
    }
}
