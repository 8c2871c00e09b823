/*
 * Rows are reused: getView inflates the subclass's layout only when the list offers no recycled
 * view, then hands that view and the item at the position to bindView. The position also serves as
 * the item's id.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter whose rows are all inflated from one layout and filled by bindView.
 *
 * @param <T> the type of the list's items
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {

    public final Context context;
    public final List<T> items;

    public ListItemAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract int getLayoutId();

    public abstract void bindView(View view, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows the previous item, so bindView must set every part of the
        // view it fills.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        bindView(view, getItem(position));
        return view;
    }
}
