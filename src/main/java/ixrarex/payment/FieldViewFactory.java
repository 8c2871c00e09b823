package ixrarex.payment;

import android.content.Context;

/**
 * Makes the form field for one item of a form, by the item's kind.
 */
public interface FieldViewFactory {

    FormField createView(Context context, TaggedPattern item);
}
