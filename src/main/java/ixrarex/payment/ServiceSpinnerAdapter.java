package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Shows each tax rate in a spinner under its name from R.array.tax_rate_array, indexed by the
 * constant's ordinal. The empty first item shows the spinner's title instead.
 */
public class ServiceSpinnerAdapter extends ArrayAdapter<TaxRate3> {
    public final String[] names;
    public final String title;

    public ServiceSpinnerAdapter(Context context, int layoutRes, List<TaxRate3> items) {
        super(context, layoutRes, items);
        this.names = context.getResources().getStringArray(R.array.tax_rate_array);
        this.title = context.getString(R.string.tax_rate);
    }

    public String nameOf(int position) {
        TaxRate3 value = getItem(position);
        return value == null ? title : names[value.ordinal()];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(nameOf(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(nameOf(position));
        return view;
    }
}
