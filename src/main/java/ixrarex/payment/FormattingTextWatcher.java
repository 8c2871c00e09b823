package ixrarex.payment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each callback to the field's own input watcher first, then applies the field's state
 * handling in afterTextChanged.
 */
public class FormattingTextWatcher implements TextWatcher {
    public final FormField field;

    @Override
    public void afterTextChanged(Editable s) {
        TextWatcher watcher = this.field.input.watcher;
        if (watcher != null) {
            watcher.afterTextChanged(s);
        }

        // Setting suppressed before a programmatic text change skips exactly one update, because
        // the flag is reset below on every call.
        if (!this.field.suppressed) {
            // A field with a value deselects the clear icon; an empty one calls
            // updateState(false).
            if (this.field.hasValue()) {
                field.clearIcon.setSelected(false);
            } else {
                field.updateState(false);
            }

            SelectionListener listener = this.field.listener;
            if (listener != null) {
                listener.onSelected(this.field.selectedItem, this.field.getValue(), this.field);
            }
        }

        this.field.suppressed = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcher watcher = this.field.input.watcher;
        if (watcher != null) {
            watcher.beforeTextChanged(s, start, count, after);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcher watcher = this.field.input.watcher;
        if (watcher != null) {
            watcher.onTextChanged(s, start, before, count);
        }

    }

    public FormattingTextWatcher(FormField field) {
        this.field = field;
    }
}
