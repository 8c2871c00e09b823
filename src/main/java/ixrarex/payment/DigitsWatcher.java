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
        String text = s.toString();
        String digits = text.replaceAll("[^0-9]+", "");
        // The replace calls this watcher again, which then finds only digits and stops.
        if (!digits.equals(text)) {
            s.replace(0, s.length(), digits);
        }
    }
}
