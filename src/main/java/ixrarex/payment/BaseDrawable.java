/*
 * An abstract Drawable base that declares no members of its own.
 */
package ixrarex.payment;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}
