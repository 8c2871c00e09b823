/*
 * Builds an InputField2 for a pattern item, which must be an EditTextItem.
 */
package ixrarex.payment;

import android.content.Context;

public class SessionViewFactory implements FieldViewFactory {
    @Override
    public FormField createView(Context context, TaggedPattern item) {
        return new InputField2(context, (EditTextItem) item);
    }
}
