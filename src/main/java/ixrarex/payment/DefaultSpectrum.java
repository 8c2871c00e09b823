/*
 * Fixed, stateless set of the four Spectrum coefficients: 0.093, 0.35, -0.115 and 1.46, in
 * accessor order.
 */
package ixrarex.payment;

public final class DefaultSpectrum implements Spectrum {

    @Override
    public final float getFirstCoefficient() {
        return 0.093f;
    }

    @Override
    public final float getSecondCoefficient() {
        return 0.35f;
    }

    @Override
    public final float getThirdCoefficient() {
        return -0.115f;
    }

    @Override
    public final float getFourthCoefficient() {
        return 1.46f;
    }
}
