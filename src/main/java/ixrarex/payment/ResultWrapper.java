package ixrarex.payment;

/**
 * A secret handed on (ResponseConverter3): the key it is kept under and its own copy of the bytes,
 * so the source's bytes can be wiped.
 */
public class ResultWrapper {
    public final String key;
    public final GuardedBytes data;

    public ResultWrapper(String key, GuardedBytes data) {
        this.key = key;
        this.data = data;
    }
}
