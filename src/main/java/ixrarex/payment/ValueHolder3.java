/*
 * Wraps one value under an unchecked cast to InputType.
 */
package ixrarex.payment;

public class ValueHolder3 <InputType>{
    public InputType value;

    public ValueHolder3(Object value, InputMarker marker) {
       this.value=(InputType) value;
    }
}
