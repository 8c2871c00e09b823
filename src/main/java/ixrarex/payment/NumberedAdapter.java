/*
 * Option picker adapter that shows one more row than there are suffix strings. Each position is
 * shifted down by one before it reaches the parent's items, so position p maps to item p-1 and
 * suffixes[p-1].
 */
package ixrarex.payment;

import android.app.Activity;

public class NumberedAdapter<T> extends OptionPickerDialog {

    public String[] suffixes;

    public NumberedAdapter(final Activity activity, final int layout, final ValueHolder5<T>[] values, final int suffixesId, final String title) {
        super(activity, layout, values, title);
        suffixes = activity.getResources().getStringArray(suffixesId);
    }

    @Override
    public int getCount() {
        return suffixes.length + 1;
    }

    @Override
    public Object getItem(final int position) {
        return (ValueHolder5) super.getItem(position - 1);
    }

    public ValueHolder5<T> getItemAt(final int position) {
        return (ValueHolder5) super.getItem(position - 1);
    }

    @Override
    public void onOptionSelected(final int position) {
        // Sets the title to the item's count and its suffix. For example, position 1 with count 3
        // and suffix "x" shows "3. x". Position 0 would use index -1 in both lists, so callers
        // pass 1 or more.
        viewHolder.title.setText(String.format("%s. %s", getItemAt(position).count, suffixes[position - 1]));
    }

}
