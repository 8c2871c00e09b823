/*
 * Exposes an Integer upper and lower bound through maxValue and minValue, and neither method uses
 * the type parameter T.
 */
package ixrarex.payment;

public interface ValueRange<T> {
    Integer maxValue();

    Integer minValue();
}
