/*
 * Turns a tap on an amount into an event for the screen's interactor. The bound LinkedInfo's long
 * amount becomes the amount of a PaymentRequest3, which is set as the selected item of an Event2
 * passed to onEvent.
 */
package ixrarex.payment;

import android.view.View;

public final class AmountClickListener implements View.OnClickListener {
    public final BonusScreenBinder owner;
    public final LinkedInfo timestamp;

    @Override
    public final void onClick(View it) {
        BonusScreenBinder owner = this.owner;
        LinkedInfo info = this.timestamp;
        Listener4 interactor = owner.interactor;
        long amount = info.amount;
        PaymentRequest3.Builder builder = new PaymentRequest3.Builder();
        // The cast keeps only the low 32 bits, so an amount above Integer.MAX_VALUE wraps around.
        builder.amount = (int) amount;
        Event2.Builder event = new Event2.Builder();
        event.selectedItem = builder.build();
        interactor.onEvent(event.build());
    }

    public AmountClickListener(BonusScreenBinder owner, LinkedInfo timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }
}
