/*
 * Blends two packed ARGB integers for property animations. Each colour channel is unpacked to 0..1
 * and raised to the power 2.2, blended by the fraction t through Strings.lerp, then raised to
 * 1/2.2 and rescaled to 0..255 before repacking. Alpha is blended without the power curve.
 */
package ixrarex.payment;

import android.animation.TypeEvaluator;

// Interpolates ARGB colors in linear space (gamma 2.2).
public class ColorEvaluator implements TypeEvaluator {

	/**
	 * One shared instance serves every animation.
	 */
	public static final ColorEvaluator INSTANCE = new ColorEvaluator();

	@Override
	public Object evaluate(final float t, final Object startValue, final Object endValue) {
		// Both values must be Integer colours; any other type throws ClassCastException here.
		final int start = (Integer) startValue;
		final int end = (Integer) endValue;
		// The shift sign-extends, but masking with 0xff keeps one byte. For example, 0x80FF0000
		// gives alpha 128, about 0.502.
		final float a1 = ((start >> 24) & 0xff) / 255f;
		final float r1 = (float) Math.pow(((start >> 16) & 0xff) / 255f, 2.2);
		final float g1 = (float) Math.pow(((start >> 8) & 0xff) / 255f, 2.2);
		final float b1 = (float) Math.pow(((start >> 0) & 0xff) / 255f, 2.2);
		final float a2 = ((end >> 24) & 0xff) / 255f;
		final float r2 = (float) Math.pow(((end >> 16) & 0xff) / 255f, 2.2);
		final float g2 = (float) Math.pow(((end >> 8) & 0xff) / 255f, 2.2);
		final float b2 = (float) Math.pow(((end >> 0) & 0xff) / 255f, 2.2);
		float a = Strings.lerp(a2, a1, t, a1);
		float r = Strings.lerp(r2, r1, t, r1);
		float g = Strings.lerp(g2, g1, t, g1);
		float b = Strings.lerp(b2, b1, t, b1);
		a = a * 255f;
		// Undoes the 2.2 power. For example, a blended 0.5 becomes about 0.73, which is 186 after
		// scaling.
		r = (float) Math.pow(r, 1.0 / 2.2) * 255f;
		g = (float) Math.pow(g, 1.0 / 2.2) * 255f;
		b = (float) Math.pow(b, 1.0 / 2.2) * 255f;
		return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
	}

}
