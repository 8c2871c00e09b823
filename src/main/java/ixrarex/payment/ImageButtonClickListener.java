package ixrarex.payment;

import android.view.View;

/**
 * The settings' unregister-printer button: the core drops the printer it prints to (no driver
 * type selected, AppContext.setDeviceType) and the store's message tells that none is set.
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
        printer.router.status.setDeviceType(null);
        new PresenterCallback(owner).onCancel();
    }
}
