package ixrarex.payment;

import android.support.design.widget.SwipeDismissBehavior;

/**
 * Sets the fade distances and the swipe direction of a swipe-to-dismiss behavior.
 */
public class SwipeDismissBehaviorConfigurator {

  /**
   * The setters keep each fraction within 0..1, so 0.1 and 0.6 pass unchanged.
   */
  public SwipeDismissBehaviorConfigurator(SwipeDismissBehavior<?> behavior) {
    // Fading starts at 10% of the swipe distance.
    behavior.setStartAlphaSwipeDistance(0.1f);
    // Fading is complete at 60% of the swipe distance.
    behavior.setEndAlphaSwipeDistance(0.6f);

    behavior.setSwipeDirection(0);
  }
}
