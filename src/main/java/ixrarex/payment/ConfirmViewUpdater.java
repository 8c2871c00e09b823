/*
 * Runnable that hides a ConfirmActivity's status and actions views and leaves its content view
 * visible.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;

public final class ConfirmViewUpdater implements Runnable {

  public final ConfirmActivity activity;

  public ConfirmViewUpdater(ConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ConfirmActivity confirmActivity = this.activity;
    confirmActivity.statusView.setVisibility(View.GONE);
    confirmActivity.actionsView.setVisibility(View.GONE);
    // Content is set to GONE and then to VISIBLE, so it ends up shown.
    confirmActivity.contentView.setVisibility(View.GONE);
    confirmActivity.contentView.setVisibility(View.VISIBLE);
  }
}
