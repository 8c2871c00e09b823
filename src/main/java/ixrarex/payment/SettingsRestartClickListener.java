/*
 * Opens a restart confirmation when the settings restart control is clicked. The fragment's
 * presenter shows the confirmation through its host, with a RestartAppTask bound to that presenter
 * and the restart confirmation text.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

public final class SettingsRestartClickListener
    implements View.OnClickListener {
  public final SettingsFragment coordinator;

  public SettingsRestartClickListener(SettingsFragment coordinator) {
    this.coordinator = coordinator;
  }

  @Override
  public final void onClick(View view) {
    SettingsFragment fragment = this.coordinator;
    // The presenter must be a SettingsPresenter and its host a SettingsFragment, or the casts
    // throw ClassCastException.
    SettingsPresenter presenter = (SettingsPresenter) fragment.presenter;
    ((SettingsFragment) presenter.host).showConfirmation(new RestartAppTask(presenter), presenter.activity.getString(R.string.fragment_settings_restart_confirmation_text));
  }
}
