/*
 * Field view factory that always builds a SpinnerField, casting the pattern to SpinnerItem.
 */
package ixrarex.payment;

import android.content.Context;

public class ViewFactory implements FieldViewFactory {
    @Override
    public FormField createView(Context context, TaggedPattern m) {
        return new SpinnerField(context, (SpinnerItem) m);
    }
}
