/*
 * On each result, stores the event's status in the presenter's listener field and only then calls
 * cancelPayment on the presenter.
 */
package ixrarex.payment;

import java.util.Objects;

public final class StateUpdateListener implements Callback6 {

    public final CancelPaymentPresenter target;

    public StateUpdateListener(CancelPaymentPresenter target) {
        this.target = target;
    }

    @Override
    public final void onResult(StatusEvent event) {
        CancelPaymentPresenter target = this.target;
        Objects.requireNonNull(target);
        target.listener = event.status;
        target.cancelPayment();
    }
}
