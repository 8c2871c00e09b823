package ixrarex.payment;

import android.content.Context;

import java.util.List;

/**
 * Rows of a report's transaction list: each shows the amount in its own currency, then the card
 * number when the transaction has one, as the operations list's rows (OperationsAdapter); the
 * currencies come from the report's AmountHolderProvider.
 */
public class TransactionListAdapter extends OperationsAdapter {

    public TransactionListAdapter(Context context, List<DeviceState> items, AmountHolderProvider currencies) {
        super(context, items, currencies::getAmountHolder);
    }
}
