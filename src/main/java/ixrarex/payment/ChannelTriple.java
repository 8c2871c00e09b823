/*
 * Holds the first three ColoredPoint entries of an array; extra entries are ignored and a shorter
 * array throws ArrayIndexOutOfBoundsException.
 */
package ixrarex.payment;

public final class ChannelTriple {

    public final ColoredPoint first;
    public final ColoredPoint second;
    public final ColoredPoint third;

    // Constructor accepts an array of channels
    public ChannelTriple(ColoredPoint[] coefficients) {
        this.first = coefficients[0];
        this.second = coefficients[1];
        this.third = coefficients[2];
    }
}
