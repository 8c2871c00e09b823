package ixrarex.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Rows of a report's transaction list: each shows the amount in its own currency, then the card
 * number when the transaction has one.
 */
public class TransactionListAdapter extends RecyclerView.Adapter<TitleViewHolder> {
    public final List<DeviceState> items;
    public final LayoutInflater inflater;
    public final AmountHolderProvider currencies;

    public TransactionListAdapter(Context context, List<DeviceState> items, AmountHolderProvider currencies) {
        this.inflater = LayoutInflater.from(context);
        // A missing list shows as an empty one.
        this.items = items != null ? items : new ArrayList<DeviceState>();
        this.currencies = currencies;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_user, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        DeviceState transaction = items.get(position);
        long amount = transaction.amount != null ? transaction.amount : 0L;
        String text = DialogUtils.formatAmountWithCurrency(amount,
                AppBase.getResourceString(R.string.currency_delimeter),
                currencies.getAmountHolder(transaction.currency));
        if (transaction.cardNumber != null) {
            text = text + "  " + transaction.cardNumber;
        }
        holder.titleView.setText(text);
    }
}
