package ixrarex.payment;

/**
 * The error filter of the payment screens under the name their callers use: an
 * ExternalErrorChecker over the screen's activity.
 */
public class ResultFilter extends ExternalErrorChecker {
    public ResultFilter(ActivityContext activity) {
        super(activity);
    }
}
