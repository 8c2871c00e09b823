/*
 * Handles key presses for the manager code field: the back key deletes the character before the
 * cursor, any other key appends its value up to the controller's maximum length, and the keypad
 * actions stay enabled only while the field holds text.
 */
package ixrarex.payment;

import android.widget.EditText;

import java.util.Objects;

public final class PinPadKeyListener implements Keypad.KeyListener {
    public final ManagerCodeFragment view;
    public final Keypad keypad;

    public PinPadKeyListener(ManagerCodeFragment view, Keypad keypad) {
        this.view = view;
        this.keypad = keypad;
    }

    @Override
    public final void onKey(Keypad.Key2 key) {
        ManagerCodeFragment view_ = view;
        Keypad keypad_ = keypad;
        Objects.requireNonNull(view_);
        Keypad.KeyActions actions = keypad_.actions;

        String code = view_.codeField.getText().toString();
        if (key == Keypad.Key2.CODE_BACK) {
            // remove the character before the cursor
            int selectionStart = view_.codeField.getSelectionStart();
            if (code.isEmpty() || selectionStart == 0)
                return;
            EditText field = view_.codeField;
            // Example: with "1234" and the cursor at 2, the field becomes "1", then "134", and the
            // cursor moves to 1.
            field.setText(code.substring(0, selectionStart - 1));
            view_.codeField.append(code.substring(selectionStart));
            view_.codeField.setSelection(selectionStart - 1);
        } else if (code.length() < view_.keyboardController.maxLength)
            view_.codeField.append(key.value);

        // This runs for every key, including keys dropped at the maximum length, so the actions
        // always follow whether the field is empty.
        if (view_.codeField.length() == 0)
            actions.disable();
        else
            actions.enable();
    }
}
