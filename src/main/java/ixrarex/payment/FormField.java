package ixrarex.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.regex.Pattern;

/**
 * One input of a form: its view is inflated from the item's layout, and its value is valid when
 * it matches the item's pattern (or there is no pattern).
 */
public abstract class FormField {
    public final TaggedPattern item;
    public final String fieldName;
    public final View view;
    /** Set by setValue: the change it makes is skipped once by the field's listener (FormattingTextWatcher). */
    public boolean userChanged;
    public PreferencesWriter listener;

    public FormField(Context context, TaggedPattern item) {
        this.item = item;
        this.fieldName = item.label;
        this.view = LayoutInflater.from(context).inflate(item.code, null);
    }

    public abstract String getValue();

    public abstract void setValue(String value);

    /** Back to the untouched state: no error mark, not changed by the user. */
    public void reset() {
        view.setSelected(false);
        userChanged = false;
    }

    public boolean isValid() {
        Pattern pattern = item.pattern;
        if (pattern == null) {
            return true;
        }
        String value = getValue();
        return value != null && pattern.matcher(value).matches();
    }

    /** Marks the field as badly filled; the first such field of a form also takes the focus. */
    public void markInvalid(boolean requestFocus) {
        view.setSelected(true);
        if (requestFocus) {
            view.requestFocus();
        }
    }
}
