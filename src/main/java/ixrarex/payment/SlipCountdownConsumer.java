/*
 * Writes the remaining count of the automatic slip countdown into a text view each time a tick
 * value arrives.
 */
package ixrarex.payment;

import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public final class SlipCountdownConsumer implements ThrowingConsumer {
    public final ConfirmDialog host;
    public final TextView view;
    public final long total;

    @Override
    public final void accept(Object value) {
        // The shown count is total - 1 - value; with total 10, tick 0 shows 9 and tick 9 shows 0.
        // The value must be a Long or the cast throws.
        this.view.setText(this.host.context.getString(R.string.card_transaction_dialog_slip_auto_, Long.toString(this.total - 1L - (Long)value)));
    }

    public SlipCountdownConsumer(ConfirmDialog host, TextView view, long total) {
        this.host = host;
        this.view = view;
        this.total = total;
    }
}
