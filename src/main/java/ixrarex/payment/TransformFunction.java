package ixrarex.payment;

public class TransformFunction implements Converter3 {
    @Override
    public Object convert(Object o) {
        // Any input other than a ResultCallback throws ClassCastException.
        ResultCallback callback = (ResultCallback) o;
        return new ResultRelayCallback(this, callback);
    }
}
