package ixrarex.payment;

import android.arch.lifecycle.Observer;

/**
 * Hands the settings presenter each outcome of opening another application from the settings
 * screen (MessageStore.liveData).
 */
public final class StateObserver implements Observer<AuthResult2> {
    public final SettingsPresenter presenter;

    public StateObserver(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(AuthResult2 status) {
        presenter.onAppStatus(status);
    }
}
