/*
 * Mutable holder for a single ActivityContext, set at construction.
 */
package ixrarex.payment;

public class ValueHolder2 {

    public ActivityContext value;

    public ValueHolder2(ActivityContext value) {
        this.value = value;
    }
}
