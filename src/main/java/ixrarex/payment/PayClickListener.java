/*
 * On each click, sends the bonus screen's interactor an event whose selected item is a payment
 * request with an amount of zero.
 */
package ixrarex.payment;

import android.view.View;

public final class PayClickListener implements View.OnClickListener {
    public final BonusScreenBinder binder;

    @Override
    public final void onClick(final View view) {
        final BonusScreenBinder binder = this.binder;
        Listener4 listener = binder.interactor;
        PaymentRequest3.Builder challengeRequest = new PaymentRequest3.Builder();
        // Only the amount is set; every other request field keeps the builder's default.
        challengeRequest.amount = 0;
        Event2.Builder event = new Event2.Builder();
        event.selectedItem = challengeRequest.build();
        listener.onEvent(event.build());
    }

    public PayClickListener(final BonusScreenBinder binder) {
        this.binder = binder;
    }
}
