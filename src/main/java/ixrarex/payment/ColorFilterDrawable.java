package ixrarex.payment;

/**
 * Adds no members; behaves exactly as BaseDrawable.
 */
public class ColorFilterDrawable extends BaseDrawable {
}
