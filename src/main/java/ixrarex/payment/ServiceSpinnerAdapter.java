package ixrarex.payment;

import android.content.Context;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Shows each tax rate in a spinner under its name from R.array.tax_rate_array.
 */
public class ServiceSpinnerAdapter extends EnumSpinnerAdapter<TaxRate3> {

    public ServiceSpinnerAdapter(Context context, int layoutRes, List<TaxRate3> items) {
        super(context, layoutRes, items, R.array.tax_rate_array, R.string.tax_rate);
    }
}
