package ixrarex.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each constant in a spinner under its name from a string array, indexed by the constant's
 * ordinal. The empty first item shows the spinner's title instead (ProductSpinnerAdapter,
 * ServiceSpinnerAdapter).
 */
public class EnumSpinnerAdapter<T extends Enum<T>> extends ArrayAdapter<T> {
    public final String[] names;
    public final String title;
    /** The rows' layouts: ArrayAdapter's own rows call toString on the empty first item. */
    public final int layoutRes;
    public int dropDownRes;

    public EnumSpinnerAdapter(Context context, int layoutRes, List<T> items, int namesRes, int titleRes) {
        super(context, layoutRes, items);
        this.layoutRes = this.dropDownRes = layoutRes;
        this.names = context.getResources().getStringArray(namesRes);
        this.title = context.getString(titleRes);
    }

    public String nameOf(int position) {
        T value = getItem(position);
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
