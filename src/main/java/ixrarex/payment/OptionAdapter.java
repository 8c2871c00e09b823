package ixrarex.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter whose rows are single text views. Row 0 is the prompt row and stays blank;
 * every other row is filled by onOptionSelected through viewHolder.
 */
public abstract class OptionAdapter<T> extends ArrayAdapter<T> {
    public final int resId;
    public RowHolder viewHolder;

    public OptionAdapter(Context context, int resId, T[] objects) {
        super(context, resId, objects);
        this.resId = resId;
    }

    public abstract void onOptionSelected(int index);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    public final View bindRow(int position, View convertView, ViewGroup parent) {
        // Rows are inflated here rather than by ArrayAdapter, which would read getItem(position)
        // for the prompt row too.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(getContext()).inflate(resId, parent, false);
        viewHolder = new RowHolder(view);
        if (position > 0) {
            onOptionSelected(position);
        } else {
            view.setText("");
        }
        return view;
    }

    public static final class RowHolder {
        public final TextView title;

        public RowHolder(TextView title) {
            this.title = title;
        }
    }
}
