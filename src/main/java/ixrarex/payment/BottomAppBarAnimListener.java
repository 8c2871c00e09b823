/*
 * Animator listener bound to one BottomAppBar; when the animation ends it sets the bar's Q field
 * to null, and the other animation callbacks do nothing.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.bottomappbar.BottomAppBar;

public class BottomAppBarAnimListener extends AnimatorListenerAdapter {
   public final BottomAppBar bar;

   public BottomAppBarAnimListener(BottomAppBar bar) {
      this.bar = bar;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.bar.Q = null;
   }
}
