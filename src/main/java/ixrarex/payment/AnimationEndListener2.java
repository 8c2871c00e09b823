/*
 * Relays an animator's start and end to the callback's onStart and onEnd; cancel and repeat keep
 * the adapter's empty defaults.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
  public AnimationEndListener2(AnimationCallback callback) {
    super();
    this.callback = callback;
  }
  
  @Override
  public void onAnimationEnd(Animator animation) {
    callback.onEnd();
  }
  
  @Override
  public void onAnimationStart(Animator animation) {
    callback.onStart();
  }
  
  public final AnimationCallback callback;
}
