package ixrarex.payment;

/**
 * Single-method callback that receives the fiscal module check's FiscalCheckResult, so it can be implemented with a lambda.
 */
public interface EventListener4 {
    void onEvent(FiscalCheckResult status);
}
