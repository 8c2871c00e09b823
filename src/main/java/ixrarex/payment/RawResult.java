package ixrarex.payment;

/**
 * A secret as it is read: the key it is kept under and its bytes, guarded (GuardedBytes wipes them
 * once they are copied). ResponseConverter3 turns it into a ResultWrapper.
 */
public class RawResult {
    public final String key;
    public final GuardedBytes data;

    public RawResult(String key, GuardedBytes data) {
        this.key = key;
        this.data = data;
    }
}
