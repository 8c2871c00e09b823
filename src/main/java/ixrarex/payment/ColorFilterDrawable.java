/*
 * Abstract drawable type adding nothing to BaseDrawable beyond its own name.
 */
package ixrarex.payment;

public abstract class ColorFilterDrawable extends BaseDrawable {
}
