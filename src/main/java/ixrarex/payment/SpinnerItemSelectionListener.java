/*
 * Spinner listener that stores the chosen product type into a target operation and then hands it
 * to a callback.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public class SpinnerItemSelectionListener implements AdapterView.OnItemSelectedListener {

    public final OperationInfo target;

    public final ArrayList items;

    public final ResultCallback9 callback;

    public SpinnerItemSelectionListener(SubjectSpinnerBinder binder, OperationInfo dst, ArrayList list,
                                        ResultCallback9 callback) {
        this.target = dst;
        this.items = list;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item at the selected position must be a ProductType, or ClassCastException is
        // thrown; list indexes must match adapter positions.
        this.target.operationType = (ProductType) this.items.get(position);
        // The callback runs after the target is updated, so both see the same new type.
        this.callback.onFailure(this.target.operationType);
    }

    /**
     * Clearing the selection leaves the last stored type unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
