/*
 * Follows one show or hide animation on a ButtonAnimationController. At start it makes the view
 * visible and records the animator with state 1; at end it resets the state to 0 and clears the
 * animator, and unless the animation was cancelled, it also hides the view and notifies the
 * listener.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewAnimatorListener extends AnimatorListenerAdapter
	{
		public boolean canceled;
		public final ButtonAnimationController controller;
		public final boolean visible;
		public final ButtonAnimationController.VisibilityListener listener;

		public ViewAnimatorListener(ButtonAnimationController controller, boolean visible, ButtonAnimationController.VisibilityListener listener)
		{
			this.controller = controller;
			this.visible = visible;
			this.listener = listener;
		}

		@Override
		public void onAnimationStart(Animator animation)
		{
			controller.view.setInternalVisibility(View.VISIBLE, visible);
			controller.animState = 1;
			controller.currentAnimator = animation;
			// Cleared on every start, so a listener reused after a cancel can still finish
			// normally.
			canceled = false;
		}

		@Override
		public void onAnimationEnd(Animator animation)
		{
			controller.animState = 0;
			controller.currentAnimator = null;
			if (!canceled)
			{
				// visible selects GONE over INVISIBLE as the final visibility and is also passed
				// along as the second argument.
				controller.view.setInternalVisibility(visible ? View.GONE : View.INVISIBLE, visible);
				if (listener != null)
				{
					// the hide ran to its end: the listener hears it
					listener.onHidden();
				}
			}
		}

		@Override
		public void onAnimationCancel(Animator animation)
		{
			// A cancelled animation still ends, but onAnimationEnd then leaves the visibility and
			// the listener alone.
			canceled = true;
		}
	}
