/*
 * Runnable that resets the session's core client, opens the given intent, and then finishes the
 * owning fragment's activity, in that order.
 */
package ixrarex.payment;

import android.content.Intent;

public final class IntentNavigationTask implements Runnable {
  public final BaseFragment owner;
  public final Intent intent;

  public IntentNavigationTask(BaseFragment owner, Intent intent) {
    this.owner = owner;
    this.intent = intent;
  }

  @Override
  public void run() {
    BaseFragment owner = this.owner;
    Intent intent = this.intent;
    ((ActivityContext) owner.requireActivity()).getSessionApp().coreClient.reset();
    ((ActivityContext) owner.requireActivity()).openActivity(intent);
    owner.requireActivity().finish();
  }
}
