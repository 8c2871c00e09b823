/*
 * Editor action listener that sets the typed text as the search query of the date-filter model and
 * then hides the soft keyboard.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final DateFilterView presenter;

    @Override
    final public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        DateFilterView presenterLocal = this.presenter;
        // Throws NullPointerException at once if the listener was built with a null view.
        Objects.requireNonNull(presenterLocal);
        String textLocal = textView.getText().toString();
        // An empty query clears the filter
        presenterLocal.model.setSearchQuery(textLocal.isEmpty() ? null : textLocal);
        InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Returning true consumes the action for every action id, not just search, so the editor
        // skips its default handling.
        return true;
    }

    public SearchSubmitListener(DateFilterView presenter) {
        this.presenter = presenter;
    }
}
