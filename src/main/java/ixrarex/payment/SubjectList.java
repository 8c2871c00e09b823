package ixrarex.payment;

import java.util.ArrayList;
import java.util.Arrays;

public class SubjectList extends ArrayList<TaxRate3> {
    public SubjectList(SubjectSpinnerBinder binder) {
        // Index 0 holds null, and the tax rates follow from index 1 in their declared order.
        add(null);
        addAll(Arrays.asList(TaxRate3.values()));
    }
}
