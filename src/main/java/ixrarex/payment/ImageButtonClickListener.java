package ixrarex.payment;

import android.view.View;

/**
 * The settings' unregister-printer button: the printer runner's stop (PrinterPresenter.onStop) has
 * the printer clear its saved printer (cancelPrint) and the driver stays for the next registration;
 * the store's message tells that none is set.
 */
public final class ImageButtonClickListener implements View.OnClickListener {
    public final Marker10 presenter;

    public ImageButtonClickListener(Marker10 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        Owner owner = (Owner) presenter;
        PrintPresenter printer = (PrintPresenter) owner.router;
        ((InterfaceManager) printer.router.base).paymentCallback.onStop();
        new PresenterCallback(owner).onCancel();
    }
}
