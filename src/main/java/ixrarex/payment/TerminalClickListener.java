/*
 * Click handler that re-enables the whole settings view tree and then shows the exit dialog for
 * the presenter's activity.
 */
package ixrarex.payment;

import android.view.View;

public final class TerminalClickListener implements View.OnClickListener {
  public final SettingsFragment host;

  public TerminalClickListener(SettingsFragment host) {
    this.host = host;
  }

  @Override
  public void onClick(View view) {
    SettingsFragment host = this.host;
    DialogUtils.setEnabledRecursive(host.binding.rootView, true);
    // The presenter must be a SettingsPresenter, or this cast throws.
    DialogUtils.showExitDialog(((SettingsPresenter) host.presenter).activity);
  }
}
