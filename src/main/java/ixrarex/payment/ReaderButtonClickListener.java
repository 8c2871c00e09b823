/*
 * On click, closes the host's dialogs, selects the READER login method on the fragment's
 * presenter, and binds the fragment to that presenter as its view again. The casts require the
 * presenter to be both an ActivationPresenter and a BasePresenter.
 */
package ixrarex.payment;

import android.view.View;

public final class ReaderButtonClickListener implements View.OnClickListener {
    public final ActivationReaderFragment fragment;

    public ReaderButtonClickListener(ActivationReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override
    public final void onClick(View view) {
        ActivationReaderFragment readerFragment = this.fragment;
        readerFragment.host.closeDialogs();
        ((ActivationPresenter) readerFragment.presenter).selectLoginMethod(LoginMethod.READER);
        ((BasePresenter) readerFragment.presenter).bindView(readerFragment);
    }
}
