package ixrarex.payment;

/**
 * Four coefficients of a spectral correction curve.
 */
public interface Spectrum {
    float getFirstCoefficient();

    float getSecondCoefficient();

    float getThirdCoefficient();

    float getFourthCoefficient();
}
