/*
 * Applies a spinner selection to the filter of the fragment's presenter. Position 0 clears the
 * filter's selected value. Any other position takes that item's value, stores it in the fragment
 * state and copies it into the filter.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener2 implements android.widget.AdapterView.OnItemSelectedListener {
    public final SelectionFragment fragment;
    public final SpinnerItems itemList;

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View selectedItem, int position, long id) {

        SelectionFragment fragment = this.fragment;
        // Position 0 is treated as no selection. Only the presenter's filter is cleared; the
        // fragment state keeps its last value.
        if (position == 0) {
            FilterPresenter presenter = (FilterPresenter) fragment.presenter;
            presenter.screen.filter.selectedValue = null;
            return;
        }
        // The item's value must be a FilterValue, or the cast throws ClassCastException.
        fragment.state.selectedValue = (FilterValue) this.itemList.getItem(position).value;
        SelectionFragment fragment1 = this.fragment;
        ((FilterPresenter) fragment1.presenter).screen.filter.selectedValue = fragment1.state.selectedValue;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public SpinnerSelectionListener2(SelectionFragment fragment, SpinnerItems itemList) {
        this.fragment = fragment;
        this.itemList = itemList;
    }
}
