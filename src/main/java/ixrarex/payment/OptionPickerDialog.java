/*
 * Abstract option adapter that keeps a title beside its options; subclasses must handle the index
 * of the chosen option.
 */
package ixrarex.payment;

import android.app.Activity;

public abstract class OptionPickerDialog<T> extends OptionAdapter<T> {

    public final String title;

    public OptionPickerDialog(Activity activity, int resId, T[] objects, String title) {
        super(activity, resId, objects);
        this.title = title;
    }

    public abstract void onOptionSelected(int index);
}
