package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Puts a correction spinner's choice into the binder's correction data (none while nothing is
 * chosen) and tells the screen.
 */
public abstract class SpinnerChoiceListener implements AdapterView.OnItemSelectedListener {
    public final CorrectionSpinnerBinder binder;
    public final SpinnerAdapter adapter;

    public SpinnerChoiceListener(CorrectionSpinnerBinder binder, SpinnerAdapter adapter) {
        this.binder = binder;
        this.adapter = adapter;
    }

    public abstract void store(ComponentHolder data, Object value);

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        store(binder.correctionData, adapter.getItem(position).value);
        binder.onChoice();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        store(binder.correctionData, null);
        binder.onChoice();
    }
}
