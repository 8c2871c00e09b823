package ixrarex.payment;

import android.content.Context;
import android.widget.TextView;

/**
 * A form field that only shows a text: the item's layout is a single TextView, and the field's
 * value is the text it shows.
 */
public class TextFieldView extends FormField {
    public final TextView textView;

    public TextFieldView(Context context, TaggedPattern item) {
        super(context, item);
        this.textView = (TextView) view;
    }

    @Override
    public String getValue() {
        return textView.getText().toString();
    }

    @Override
    public void setValue(String value) {
        userChanged = true;
        textView.setText(value);
    }
}
