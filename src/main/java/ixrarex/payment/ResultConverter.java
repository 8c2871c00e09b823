/*
 * A converter that ignores its EmptyMarker4 input and always returns null.
 */
package ixrarex.payment;

public class ResultConverter extends BaseConverter {
    @Override
    public String doConvert(Object value) {
        EmptyMarker4 result = (EmptyMarker4) value;
        return null;
    }
}
