package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A tap on the RRN field puts the cursor at the end of its text and brings up the keyboard.
 */
public final class RrnClickListener implements View.OnClickListener {
    public final DateFilterView dialog;

    public RrnClickListener(DateFilterView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditText input = dialog.noteInput;
        input.requestFocus();
        input.setSelection(input.getText().length());
        InputMethodManager manager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
