/*
 * Holds one String and two Integers, any of which may be null. The constructor takes them as
 * first, second, third, which differs from the order in which the fields are declared.
 */
package ixrarex.payment;

public class ValueTriple {
    public final Integer secondValue;
    public final String firstValue;
    public final Integer thirdValue;

    public ValueTriple(String firstValue, Integer secondValue, Integer thirdValue) {
        this.secondValue = secondValue;
        this.firstValue = firstValue;
        this.thirdValue = thirdValue;
    }
}
