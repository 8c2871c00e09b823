package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the tax system chosen in the dialog's spinner in the shared StatusEvent, which the
 * select button then hands on.
 */
public final class TaxSystemSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SpinnerHolder spinnerHolder;
    public final StatusEvent state;
    public final SpinnerAdapter adapter;
    public final Wrapper2 selection;

    public TaxSystemSelectionListener(SpinnerHolder spinnerHolder, StatusEvent state, SpinnerAdapter adapter,
            Wrapper2 selection) {
        this.spinnerHolder = spinnerHolder;
        this.state = state;
        this.adapter = adapter;
        this.selection = selection;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        state.status = (TaxSystem) adapter.getItem(position).value;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        state.status = null;
    }
}
