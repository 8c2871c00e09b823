package ixrarex.payment;

/**
 * The screen of one step of a flow.
 */
public interface StepView {
}
