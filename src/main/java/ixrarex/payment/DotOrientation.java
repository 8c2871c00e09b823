package ixrarex.payment;

/**
 * The direction in which a DottedProgressView's row of dots runs.
 */
public enum DotOrientation {
    HORIZONTAL
}
