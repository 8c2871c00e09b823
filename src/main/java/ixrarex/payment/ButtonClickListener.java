/*
 * Forwards every click on its view to RxPlugins.performClick with the presenter's target, which is
 * read anew on each click.
 */
package ixrarex.payment;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final ButtonPresenter presenter;

    public ButtonClickListener(ButtonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        RxPlugins.performClick(this.presenter.target);
    }
}
