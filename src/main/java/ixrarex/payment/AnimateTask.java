/*
 * Runnable that starts the branding view's animation and passes the callback's completed method,
 * wrapped in a SensoryBrandingListener built with the same holder.
 */
package ixrarex.payment;

import android.support.annotation.NonNull;

public final class AnimateTask implements Runnable {
  @NonNull
  public final SensoryBrandingHolder target;
  @NonNull
  public final SoundCallback listener;

  @Override
  public final void run() {
    SensoryBrandingHolder target = this.target;
    target.brandingView.animate(new SensoryBrandingListener(target, this.listener::completed));
  }

  public AnimateTask(@NonNull SensoryBrandingHolder target, @NonNull SoundCallback listener) {
    this.target = target;
    this.listener = listener;
  }
}
