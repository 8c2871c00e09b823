package ixrarex.payment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Ends input in an amount field: the keyboard is hidden and the field loses focus. The amount
 * itself is taken by the field's text watcher as it is typed.
 */
public final class AmountEditorActionListener implements TextView.OnEditorActionListener {
    public static final AmountEditorActionListener INSTANCE = new AmountEditorActionListener();

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        InputMethodManager manager = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        textView.clearFocus();
        return true;
    }
}
