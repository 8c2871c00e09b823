package ixrarex.payment;

/**
 * The common type of the holders that keep one flow step.
 */
public interface StepHolder {
}
