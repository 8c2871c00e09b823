package ixrarex.payment;

/**
 * Correction coefficients: a scale, a factor for positive values and offsets.
 */
public interface CorrectionProfile {
    float getScale();

    float getPositiveFactor();

    float getSecondOffset();

    float getNegativeOffset();
}
