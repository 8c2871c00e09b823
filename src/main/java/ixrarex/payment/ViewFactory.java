package ixrarex.payment;

import android.content.Context;

public class ViewFactory implements ViewCreator {
    @Override
    public FieldView createView(Context context, TaggedPattern m) {
        return new SpinnerField(context, (SpinnerItem) m);
    }
}
