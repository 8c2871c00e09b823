/*
 * Wraps a ResultCallback in a ResultRelayCallback that also holds this converter.
 */
package ixrarex.payment;

public class TransformFunction implements Converter3 {
    @Override
    public Object convert(Object o) {
        return new ResultRelayCallback(this, (ResultCallback) o);
    }
}
