/*
 * Handles a tap in the amount picker popup. It closes the popup, stores the chosen AmountHolder on
 * the spinner's presenter, recomputes the amount from the presenter's current buffer text and then
 * tells the listener which option was chosen.
 */
package ixrarex.payment;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public final class PickerItemClickListener implements AdapterView.OnItemClickListener {
    public final AmountSpinnerView spinnerView;
    public final ListPopupWindow dialog;
    public final List items;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AmountSpinnerView amountSpinnerView = spinnerView;
        dialog.dismiss();
        // position indexes items directly, so items must follow the adapter's order and hold only
        // AmountHolder values.
        AmountHolder option = (AmountHolder) items.get(position);
        AmountPresenter presenter = (AmountPresenter) amountSpinnerView.presenter.request;
        presenter.amountView = option;
        // The amount is recomputed after the new option is stored, so the recalculation uses that
        // option.
        presenter.onAmountChanged(presenter.buffer.getCurrentText());
        presenter.listener.onAmountSelected(option);
    }

    public PickerItemClickListener(AmountSpinnerView spinnerView, ListPopupWindow dialog, List items) {
        this.spinnerView = spinnerView;
        this.dialog = dialog;
        this.items = items;
    }
}
