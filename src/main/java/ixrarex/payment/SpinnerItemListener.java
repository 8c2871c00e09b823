/*
 * Reacts to a tax rate spinner choice by storing the chosen TaxRate both in the owner's selection
 * and in the host's tax selection of the owner's presenter.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final SpinnerOwner owner;
    public final NumberedAdapter adapter;

    public SpinnerItemListener(SpinnerOwner owner, NumberedAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SpinnerOwner owner = this.owner;
        // Position 0 is treated as the no-tax entry and clears the host's rate. Other positions
        // take the value of the adapter item at that position.
        if (position != 0) {
            // The presenter must be a SpinnerPresenter and the item value a TaxRate, or the casts
            // throw.
            owner.selection.taxRate = (TaxRate) adapter.getItemAt(position).value;
            PresenterBase presenter = owner.presenter;
            TaxRate taxRate = owner.selection.taxRate;
            ((SpinnerPresenter) presenter).host.taxSelection.taxRate = taxRate;
        } else {
            ((SpinnerPresenter) owner.presenter).host.taxSelection.taxRate = null;
        }
    }

    /**
     * Nothing is changed, so the previous tax choice stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
