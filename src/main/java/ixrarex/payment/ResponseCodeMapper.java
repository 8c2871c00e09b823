package ixrarex.payment;

public final class ResponseCodeMapper implements IndexResolver {
    public static final ResponseCodeMapper INSTANCE = new ResponseCodeMapper();

    @Override
    public final int resolveIndex(Object obj) {
        // The argument must be a ResponseCode; any other type throws ClassCastException.
        return ((ResponseCode) obj).code;
    }
}
