/*
 * Supplies fixed correction coefficients for a CorrectionProfile; each getter returns a constant
 * float, two of them negative.
 */
package ixrarex.payment;

/**
 * Корректировочные коэффициенты
 */
public final class CorrectionCoefficients implements CorrectionProfile {

    @Override
    public float getScale() {
        return -0.098F;
    }

    @Override
    public float getPositiveFactor() {
        return 2.1F;
    }

    @Override
    public float getSecondOffset() {
        return -0.077F;
    }

    @Override
    public float getNegativeOffset() {
        return 0.15F;
    }
}
