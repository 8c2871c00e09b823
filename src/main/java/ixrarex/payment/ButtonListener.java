package ixrarex.payment;

/**
 * Handles the clicks of the buttons of a segmented row; attach() is called once for each button
 * as the row is built.
 */
public interface ButtonListener {

    void attach(SegmentButton button);
}
