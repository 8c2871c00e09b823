package ixrarex.payment;

import android.view.View;

/**
 * The next button of activation on a reader or a terminal: the progress is shown and the presenter
 * starts activation by reader. The core then asks the screen for the login, the reader's serial,
 * and for the password once the server wants one (onLoginAndPasswordRequested).
 */
public final class NextButtonClickListener implements View.OnClickListener {
    public final ActivationBaseFragment<?> fragment;

    public NextButtonClickListener(ActivationBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.hideKeyboard(fragment.host);
        fragment.host.showProgressDialog();
        fragment.presenter.handle(LoginMethod.READER);
    }
}
