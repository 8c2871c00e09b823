/*
 * Form field backed by a Spinner. The constructor finds the spinner in the field's view, binds the
 * item's adapter, selects item.currentIndex and installs a SpinnerSelectionListener built with
 * this field. getValue returns null when the selection sits at item.previousIndex, otherwise the
 * selected item's text.
 */
package ixrarex.payment;

import android.content.Context;
import android.widget.Spinner;

public class SpinnerField extends FormField {
    public final SpinnerItem item;
    public Spinner spinner;
    /** When set, the next selection reaches no listener; every selection clears it. */
    public boolean skipNextSelection;

    public SpinnerField(Context context, SpinnerItem item) {
        super(context, item);
        this.item = item;
        // item.defaultIndex is used here as the spinner's view id.
        spinner = view.findViewById(item.defaultIndex);
        spinner.setAdapter(item.adapter);
        spinner.setSelection(item.currentIndex.intValue());
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
    }

    @Override
    public void reset() {
    }

    @Override
    public String getValue() {
        return (spinner.getSelectedItemPosition() == item.previousIndex.intValue() ? //
        null : spinner.getSelectedItem().toString());
    }

    @Override
    public void setValue(String value) {
        userChanged = true;
        // Marks the field as changed by the user, then selects the adapter position of value.
        spinner.setSelection(item.adapter.getPosition(value));
    }

    @Override
    public void markInvalid(boolean flag) {
        // Selected and activated are set to true whatever flag is, before the base class handles
        // the marking.
        view.setSelected(true);
        spinner.setActivated(true);
        super.markInvalid(flag);
        Log2.warn("This field: %s - bad filled", fieldName);
    }
}
