package ixrarex.payment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each callback to the field's own input watcher first, then applies the field's state
 * handling in afterTextChanged.
 */
public class FormattingTextWatcher implements TextWatcher {
    public final InputField2 field;

    @Override
    public void afterTextChanged(Editable s) {
        TextWatcher watcher = this.field.config.textWatcher;
        if (watcher != null) {
            watcher.afterTextChanged(s);
        }

        // A programmatic setValue sets userChanged before its text change, which so skips exactly
        // one update, because the flag is reset below on every call.
        if (!this.field.userChanged) {
            // A valid field clears its error mark; an invalid one is marked, without the focus
            // (as SpinnerSelectionListener does for a spinner).
            if (this.field.isValid()) {
                field.view.setSelected(false);
            } else {
                field.markInvalid(false);
            }

            PreferencesWriter listener = this.field.listener;
            if (listener != null) {
                listener.saveSetting(this.field.fieldName, this.field.getValue(), this.field);
            }
        }

        this.field.userChanged = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcher watcher = this.field.config.textWatcher;
        if (watcher != null) {
            watcher.beforeTextChanged(s, start, count, after);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcher watcher = this.field.config.textWatcher;
        if (watcher != null) {
            watcher.onTextChanged(s, start, before, count);
        }

    }

    public FormattingTextWatcher(InputField2 field) {
        this.field = field;
    }
}
