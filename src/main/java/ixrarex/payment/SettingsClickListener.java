/*
 * Opens the system Settings screen when a view in the settings fragment is clicked, reaching the
 * activity through the fragment's presenter.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {
    public final ixrarex.payment.SettingsFragment fragment;

    public SettingsClickListener(ixrarex.payment.SettingsFragment settingsFragment) {
                this.fragment = settingsFragment;
            }

    @Override
    public final void onClick(View view) {
                // Throws ClassCastException if the fragment's presenter is not a
                // SettingsPresenter.
                SettingsPresenter presenter = (SettingsPresenter) this.fragment.presenter;
                FragmentNavigator navigator = presenter.transactionHolder;
                Activity activity = presenter.activity;
                // Fails with NullPointerException before starting anything if transactionHolder is
                // null.
                Objects.requireNonNull(navigator);
                activity.startActivity(new Intent("android.settings.SETTINGS"));
            }
}
