/*
 * Loading view inflated from XML that adds a public speed field on top of its base.
 */
package ru.fenvavo.basempos.gui.animation.loading;

import ixrarex.payment.LoadingView;

import android.content.Context;
import android.util.AttributeSet;

public class LoadingIndicator extends LoadingView {
	public int speed;

	public LoadingIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
