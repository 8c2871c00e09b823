/*
 * On click, opens an HTML dialog in the activity's fragment container. The dialog shows the
 * payload extracted from the device state item.
 */
package ixrarex.payment;

import android.view.View;

import java.util.Objects;

public final class ShowDetailsClickListener implements View.OnClickListener {
    public final TransactionDetailsFragment presenter;
    public final BaseToolbarActivity fragment;
    public final DeviceState item;

    public ShowDetailsClickListener(TransactionDetailsFragment presenter, BaseToolbarActivity fragment, DeviceState item) {
        this.presenter = presenter;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        TransactionDetailsFragment presenter = this.presenter;
        BaseToolbarActivity fragment = this.fragment;
        DeviceState item = this.item;
        // A null presenter throws here, before the launcher is built.
        Objects.requireNonNull(presenter);
        // The dialog is placed with the activity's own fragment manager and container id.
        new HtmlDialogLauncher.Builder(fragment.getSupportFragmentManager(), fragment.getFragmentContainerId(), true)
                .build()
                .show(null, PaymentUtils.extractPayload(item));
    }
}
