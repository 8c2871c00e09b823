package ixrarex.payment;

import android.content.Context;

/**
 * A spinner adapter whose items carry the position of their name in the string array (the
 * item's count, which the item factories set), for values whose names are not in ordinal order.
 */
public class ItemSpinnerAdapter extends SpinnerAdapter {

    public ItemSpinnerAdapter(Context context, int layoutRes, ValueHolder5[] items, int namesArrayRes, String title) {
        super(context, layoutRes, items, namesArrayRes, title);
    }

    @Override
    public String nameOf(int position) {
        ValueHolder5 item = getItem(position);
        return item.value == null ? title : names[item.count];
    }
}
