/*
 * Turns each edit of an EditText into a long and passes it to an AmountListener, reporting 0
 * whenever the text does not parse.
 */
package ixrarex.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class AmountTextWatcher2 implements TextWatcher {

    public AmountListener callback;
    public EditText editText;

    public Boolean changed = false;
    public Boolean selfChanging = false;

    public AmountTextWatcher2(EditText editText, AmountListener callback) {
        this.callback = callback;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Setting selfChanging makes the next afterTextChanged call skip the callback; the flag is
        // cleared and the cursor moved to the end of the text instead.
        if (selfChanging) {
            selfChanging = false;
            editText.setSelection(s.length());
            return;
        }
        try {
            Long amount = Long.parseLong(s.toString());
            callback.onAmount(amount);
            changed = true;
        } catch (NumberFormatException e) {
            Long amount = 0L;
            callback.onAmount(amount);
            changed = true;
        }
    }
}
