/*
 * Wires two spinners for choosing subject details. setupSpinners gives the first a product-type
 * adapter over a ServiceTypeList and the second a tax-rate adapter over a SubjectList, both built
 * from this binder. It then installs selection listeners that carry the operation info, the
 * matching list and the callback, so a choice in either spinner reaches the same callback.
 */
package ixrarex.payment;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import ru.fenvavo.softpos.alfaru.R;

public class SubjectSpinnerBinder {
    public final Spinner secondSpinner;
    public final ActivityContext presenter;
    public final Spinner firstSpinner;

    public SubjectSpinnerBinder(ActivityContext presenter, Spinner firstSpinner, Spinner secondSpinner) {
        this.presenter = presenter;

        this.secondSpinner = secondSpinner;
        this.firstSpinner = firstSpinner;
    }

    /**
     * Call after the spinners exist; calling again replaces both adapters and listeners with ones
     * over new lists.
     */
    public void setupSpinners(OperationInfo operationInfo, ResultCallback9 callback) {
        ServiceTypeList serviceTypeList = new ServiceTypeList(this);
        ArrayAdapter<ProductType> firstAdapter = new ProductSpinnerAdapter(this.presenter, R.layout.item_subject_spinner, serviceTypeList);
        // Closed rows use item_subject_spinner, while open lists use the platform's standard
        // dropdown row.
        firstAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.firstSpinner.setAdapter(firstAdapter);
        this.firstSpinner.setOnItemSelectedListener(new SpinnerItemSelectionListener(this, operationInfo, serviceTypeList, callback));
        SubjectList subjectList = new SubjectList(this);
        ArrayAdapter<TaxRate3> secondAdapter = new ServiceSpinnerAdapter(this.presenter, R.layout.item_subject_spinner, subjectList);
        secondAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.secondSpinner.setAdapter(secondAdapter);
        // The second listener gets the same operationInfo and callback as the first, with the
        // subject list in place of the service-type list.
        this.secondSpinner.setOnItemSelectedListener(
                new ServiceItemSelectionListener(this, operationInfo, subjectList, callback)
        );
    }
}
