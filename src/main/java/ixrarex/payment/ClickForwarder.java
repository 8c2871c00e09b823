/*
 * Click listener that ignores the clicked view and passes screen.presenter.target to
 * LicensePresenter.dispatch, reading it anew on every click.
 */
package ixrarex.payment;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final LicenseFragment screen;

    public ClickForwarder(LicenseFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        LicensePresenter.dispatch(screen.presenter.target);
    }
}
