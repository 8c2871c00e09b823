/*
 * Builds a CheckBoxField for a spec; a spec that is not a CheckboxItem throws ClassCastException.
 */
package ixrarex.payment;

import android.content.Context;

public class CardViewFactory implements FieldViewFactory {
    @Override
    public FormField createView(Context host, TaggedPattern spec) {
        return new CheckBoxField(host, (CheckboxItem) spec);
    }
}
