/*
 * Picks a ScaleStrategy from the width-to-height ratio, then derives the size from the width and
 * that strategy's sizeFactor, and the rounded position from its offsetFactor plus half the size.
 */
package ixrarex.payment;

public final class AspectScaler {
    public final float width;
    public final float height;
    public final ScaleStrategy strategy;
    public AspectScaler(float width, float height) {
        this.width = width;
        this.height = height;
        double ratio = width / height;
        // Example: 300 by 400 gives 0.75, so ColorTheme; 400 by 400 gives 1.0, so
        // CorrectionCoefficients; a NaN ratio fails both tests and takes DefaultSpectrum.
        this.strategy = (ScaleStrategy) (ratio <= 0.8D ? new ColorTheme() : (ratio < 1.4D ? new CorrectionCoefficients() : new DefaultSpectrum()));
    }

    public final int getPosition() {
        return RxPlugins.roundToInt(this.width * this.strategy.offsetFactor() + this.getHalfSize());
    }

    public final float getSize() {
        return this.width * this.strategy.sizeFactor();
    }

    public final float getHalfSize() {
        return this.getSize() / 2.0F;
    }
}
