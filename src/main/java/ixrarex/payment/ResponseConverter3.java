package ixrarex.payment;

public class ResponseConverter3 extends NullSafeConverter {

    @Override
    public Object convert(Object from) {
        RawResult result = (RawResult) from;
        return new ResultWrapper(result.key, GuardedBytes.copyOf(result.data));
    }
}
