/*
 * Passes a year and month pair straight to NumberBase and adds no behavior.
 */
package ixrarex.payment;

public class NumberPair2 extends NumberBase {
    public NumberPair2(Integer year, Long month) {
        super(year, month);
    }
}
