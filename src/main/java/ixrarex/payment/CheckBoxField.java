package ixrarex.payment;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * A form's check box with its label; its value is "true" or "false".
 */
public class CheckBoxField extends FormField {
    public final CheckboxItem config;
    public final CheckBox checkBox;
    public final TextView hint;

    /** Set while the value is changed from code, so that change reaches no listener. */
    public boolean ignoreCheckedChange;

    public CheckBoxField(Context context, CheckboxItem config) {
        super(context, config);
        this.config = config;
        // The item's two ids name the check box and its label in the item's layout.
        checkBox = view.findViewById(config.minLength);
        hint = view.findViewById(config.maxLength);
        hint.setText(config.label2);
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

    @Override
    public String getValue() {
        return Boolean.toString(checkBox.isChecked());
    }

    @Override
    public void setValue(String value) {
        userChanged = true;
        boolean checked = Boolean.parseBoolean(value);
        if (checkBox.isChecked() != checked) {
            ignoreCheckedChange = true;
            checkBox.setChecked(checked);
        }
    }

    @Override
    public void markInvalid(boolean requestFocus) {
        super.markInvalid(requestFocus);
        hint.setSelected(true);
        Log2.debug("This field: %s - bad filled", fieldName);
    }
}
