package ixrarex.payment;

import android.content.Context;
import android.view.LayoutInflater;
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
    /** The rows' layouts: ArrayAdapter's own rows call toString on the empty first item. */
    public final int layoutRes;
    public int dropDownRes;

    public ServiceSpinnerAdapter(Context context, int layoutRes, List<TaxRate3> items) {
        super(context, layoutRes, items);
        this.layoutRes = this.dropDownRes = layoutRes;
        this.names = context.getResources().getStringArray(R.array.tax_rate_array);
        this.title = context.getString(R.string.tax_rate);
    }

    public String nameOf(int position) {
        TaxRate3 value = getItem(position);
        return value == null ? title : names[value.ordinal()];
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        dropDownRes = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(layoutRes, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(dropDownRes, position, convertView, parent);
    }

    private View row(int layout, int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        view.setText(nameOf(position));
        return view;
    }
}
