package ixrarex.payment;

public final class ResponseCodeMapper implements IndexResolver {
    public static final ResponseCodeMapper INSTANCE = new ResponseCodeMapper();

    @Override
    public final int map(Object obj) {
        // The argument must be a CodedResponse; any other type throws ClassCastException.
        return ((CodedResponse) obj).code;
    }
}
