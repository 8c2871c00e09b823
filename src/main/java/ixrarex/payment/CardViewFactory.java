package ixrarex.payment;

import android.content.Context;

public class CardViewFactory implements FieldViewFactory {
    @Override
    public FieldView createComponent(Context host, TaggedPattern spec) {
        return new CheckBoxField(host, (CheckboxItem) spec);
    }
}
