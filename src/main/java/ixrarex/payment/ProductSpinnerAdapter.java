package ixrarex.payment;

import android.content.Context;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Shows each product type (accounting subject) in a spinner under its name from R.array.accounting_subject_array.
 */
public class ProductSpinnerAdapter extends EnumSpinnerAdapter<ProductType> {

    public ProductSpinnerAdapter(Context context, int layoutRes, List<ProductType> items) {
        super(context, layoutRes, items, R.array.accounting_subject_array, R.string.subject);
    }
}
