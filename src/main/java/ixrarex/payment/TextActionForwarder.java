/*
 * Forwards the bound text to the launcher's show with a null second argument; the view is ignored.
 */
package ixrarex.payment;

import android.view.View;

public final class TextActionForwarder implements TextBinder {
    @Override
    public final void bindText(View view, String text) {
        target.show(text, null);
    }

    public final HtmlDialogLauncher target;

    public TextActionForwarder(HtmlDialogLauncher target) {
        this.target = target;
    }
}
