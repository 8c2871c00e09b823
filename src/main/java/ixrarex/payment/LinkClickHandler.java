package ixrarex.payment;

import android.view.View;

/**
 * Hands the address of a clicked link in dialog text to the binder that shows it.
 */
public final class LinkClickHandler {
    public final TextBinder target;

    public LinkClickHandler(TextBinder target) {
        this.target = target;
    }

    public void onLinkClick(View view, String url) {
        target.bindText(view, url);
    }
}
