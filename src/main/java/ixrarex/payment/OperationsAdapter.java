/*
 * A RecyclerView adapter over DeviceState operations. The list given at construction or through
 * setItems is the only source of rows. Each bind formats one operation's amount with the currency
 * value that currencies.lookup returns for its currency field, using the currency_delimeter string
 * resource.
 */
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
 * Rows of the operations list: each shows the amount in its operation's currency, then the card
 * number when the operation has one. setItems replaces the shown list.
 */
public class OperationsAdapter extends RecyclerView.Adapter<TitleViewHolder> {
    public List<DeviceState> items;
    public final LayoutInflater inflater;
    public final ResponseLookup currencies;

    public OperationsAdapter(Context context, List<DeviceState> items, ResponseLookup currencies) {
        this.inflater = LayoutInflater.from(context);
        // Keeps items non-null, as setItems does, so getItemCount and onBindViewHolder need no
        // null check.
        this.items = items != null ? items : new ArrayList<DeviceState>();
        this.currencies = currencies;
    }

    public void setItems(List<DeviceState> items) {
        // A missing list shows as an empty one.
        this.items = items != null ? items : new ArrayList<DeviceState>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself;
        // attaching here would add it twice.
        View view = inflater.inflate(R.layout.view_user, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        DeviceState operation = items.get(position);
        // A null amount is shown as 0 and formatted like any other amount, not left blank.
        long amount = operation.amount != null ? operation.amount : 0L;
        String text = DialogUtils.formatAmountWithCurrency(amount,
                AppBase.getResourceString(R.string.currency_delimeter),
                currencies.lookup(operation.currency));
        // Only an operation with a card number gets it appended, after two spaces; without one the
        // row shows the amount alone.
        if (operation.cardNumber != null) {
            text = text + "  " + operation.cardNumber;
        }
        holder.titleView.setText(text);
    }
}
