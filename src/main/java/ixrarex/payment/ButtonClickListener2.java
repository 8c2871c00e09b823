package ixrarex.payment;

import android.view.View;

/**
 * The settings' printer registration button: it runs a printer registration (the presenter's
 * router is the screen's PrintPresenter) and the printer picked becomes the store's message.
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    public final Marker10 presenter;

    public ButtonClickListener2(Marker10 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        Owner owner = (Owner) presenter;
        PrintPresenter printer = (PrintPresenter) owner.router;
        // The registration run closes the progress dialog once Bluetooth is ready.
        printer.getActivity().showProgressDialog();
        printer.printRegistration(new PresenterCallback(owner));
    }
}
