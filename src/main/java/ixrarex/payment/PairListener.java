/*
 * Callback handed an old and a new NamedValue of one type.
 */
package ixrarex.payment;

public interface PairListener<T> {

    void onChanged(NamedValue<T> oldValue, NamedValue<T> newValue);

}
