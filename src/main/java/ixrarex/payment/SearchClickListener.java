package ixrarex.payment;

import android.view.View;
import android.widget.SearchView;

/**
 * A tap anywhere on the search view opens it for typing, not only a tap on its icon.
 */
public final class SearchClickListener implements View.OnClickListener {
    public static final SearchClickListener INSTANCE = new SearchClickListener();

    @Override
    public void onClick(View view) {
        ((SearchView) view).setIconified(false);
    }
}
