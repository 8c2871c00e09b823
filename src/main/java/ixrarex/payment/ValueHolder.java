/*
 * Abstract holder of one mutable value of type U, readable through get or the public field.
 */
package ixrarex.payment;

public abstract class ValueHolder<U> {

    public U value;

    public U get() {
        return value;
    }
}
