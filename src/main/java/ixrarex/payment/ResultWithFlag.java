package ixrarex.payment;

/**
 * Immutable pairing of an API error with a boolean flag.
 */
public final class ResultWithFlag {
    public final ApiError result;
    public final boolean flag;
    
    public ResultWithFlag(ApiError result, boolean flag) {
        this.flag = flag;
        this.result = result;
    }
}
