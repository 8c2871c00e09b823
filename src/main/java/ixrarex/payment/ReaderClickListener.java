package ixrarex.payment;

import android.view.View;

public final class ReaderClickListener implements View.OnClickListener {

    public final ActivationReaderFragment presenter;
    public final String item;

    public ReaderClickListener(ActivationReaderFragment presenter, String item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override public final void onClick(View view) {
        ActivationReaderFragment fragment = this.presenter;
        // Passes the clicked item together with the fragment's host at click time, not at
        // creation.
        fragment.showHtmlError(item, fragment.host);
    }

}
