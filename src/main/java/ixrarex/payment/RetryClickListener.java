package ixrarex.payment;

import android.view.View;

/**
 * Retry button handler for the session error view.
 */
public final class RetryClickListener implements View.OnClickListener {

  public final SessionConfig owner;

  public RetryClickListener(SessionConfig self) {
    owner = self;
  }

  @Override
  public final void onClick(View v) {
    // An unknown session cannot be retried, so the external session is ended instead.
    if (owner.store == ResponseCode.UNKNOWN_SESSION) {
      SessionHelper.finishExternalSession();
    } else {
      // The reversal runs again; its processing dialog takes the place of this one.
      owner.logger.execute();
    }
  }
}
