package ixrarex.payment;

/**
 * How an authorization started by an external application ended (AuthorizationListener.onCompleted):
 * its status and, when it failed, the response code it failed with.
 */
public class AuthorizationOutcome {
    public final ResultStatus result;
    public final ResponseCode error;

    public AuthorizationOutcome(ResultStatus result, ResponseCode error) {
        this.result = result;
        this.error = error;
    }
}
