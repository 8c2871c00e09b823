package ixrarex.payment;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Offers the readers activated before on this device; the one picked goes into the login field.
 */
public final class ReadersListClickListener implements View.OnClickListener {

    public final ActivationReaderFragment<?> fragment;

    public ReadersListClickListener(ActivationReaderFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final String[] readers = fragment.readers.toArray(new String[0]);
        if (readers.length == 0) {
            return;
        }
        new AlertDialog.Builder(fragment.host)
                .setItems(readers, (dialog, which) -> fragment.destinationField.setText(readers[which]))
                .show();
    }
}
