/*
 * Shows an overlay drawable on a circular-reveal view only while one animation runs. It is set
 * when the animation starts and cleared to null when the animation ends.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.circularreveal.CircularRevealWidget;
import android.support.design.transformation.FabTransformationBehavior;

public class FabRevealListener extends AnimatorListenerAdapter {

	public final Drawable overlay;
	public final CircularRevealWidget view;

	public FabRevealListener(FabTransformationBehavior transformationBehavior, final CircularRevealWidget view, final Drawable overlay) {
		this.view = view;
		this.overlay = overlay;
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
		// Clearing the overlay on end keeps it from staying drawn over the view after the reveal.
		view.setCircularRevealOverlayDrawable(null);
	}
	
	@Override
	public void onAnimationStart(final Animator animation) {
		// The same drawable instance is reused for every run of the animator.
		view.setCircularRevealOverlayDrawable(overlay);
	}
	
}
