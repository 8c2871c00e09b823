package ixrarex.payment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a field to digits only: anything else typed or pasted is removed as it arrives.
 */
public class DigitsWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing from the end backwards keeps the earlier indexes valid; each removal calls this
        // watcher again, which then finds nothing left to remove.
        for (int i = s.length() - 1; i >= 0; i--) {
            if (!Character.isDigit(s.charAt(i))) {
                s.delete(i, i + 1);
            }
        }
    }
}
