package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Shows enum values in a spinner under their names from a string array, indexed by the
 * constant's ordinal. An item holding no value shows the title instead.
 */
public class SpinnerAdapter extends ArrayAdapter<ValueHolder5> {
    public final String[] names;
    public final String title;

    public SpinnerAdapter(Context context, int layoutRes, ValueHolder5[] items, int namesArrayRes, String title) {
        super(context, layoutRes, items);
        this.names = context.getResources().getStringArray(namesArrayRes);
        this.title = title;
    }

    public String nameOf(int position) {
        Object value = getItem(position).value;
        return value == null ? title : names[((Enum) value).ordinal()];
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
