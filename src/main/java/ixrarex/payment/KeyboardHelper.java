package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keeps the system keyboard away from a screen that has its own keypad (the amount screen): the
 * layout takes the focus, and the system keyboard is hidden.
 */
public class KeyboardHelper {

    public View layout;

    public void attach(View layout) {
        this.layout = layout;
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();
        InputMethodManager manager = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(layout.getWindowToken(), 0);
        }
    }
}
