package ixrarex.payment;

import android.view.View;

/**
 * The saved readers button of the activation by reader: the first commit's ClickListener2 (the
 * same button's action under a second name) keeps the typed login and opens the list of readers
 * activated before on this device (ReaderListFragment); the one picked comes back through
 * onReaderSelected.
 */
public final class ReadersListClickListener implements View.OnClickListener {

    public final ActivationReaderFragment<?> fragment;

    public ReadersListClickListener(ActivationReaderFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new ClickListener2(fragment).onClick(view);
    }
}
