/*
 * Text input form field: it finds its EditText in the parent's view, applies the hint and optional
 * input type from the config, and attaches a formatting watcher. getValue and setValue read and
 * write the EditText's text.
 */
package ixrarex.payment;

import android.content.Context;
import android.widget.EditText;

import java.util.Objects;

public class InputField2 extends FormField {
    public final EditTextItem config;
    public EditText editText;

    public InputField2(Context context, EditTextItem config) {
        super(context, config);
        this.config = config;

        // The view id is taken from the config's hintResource field.
        editText = view.findViewById(config.hintResource);
        editText.setHint(config.hint);
        Objects.requireNonNull(config);

        // The field always starts empty, whatever text the view held before.
        editText.setText((String) null);
        final Integer n = config.inputType;

        // With no input type in the config, the EditText keeps the one from its layout.
        if (n != null) {
            editText.setInputType((int) n);
        }
        editText.addTextChangedListener(new FormattingTextWatcher(this));
    }

    @Override
    public void markInvalid(boolean isSet){
        super.markInvalid(isSet);
        editText.setSelected(true);
        Log2.debug("This field: %s - bad filled", fieldName);
    }

    @Override
    public String getValue() {
        return editText.getText().toString();
    }

    @Override
    public void setValue(String v){
        // userChanged is set before setText, so a watcher fired by setText already sees the flag.
        userChanged = true;
        editText.setText(v);
    }
}
