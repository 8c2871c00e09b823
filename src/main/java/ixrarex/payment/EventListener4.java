package ixrarex.payment;

/**
 * Single-method callback that receives a FiscalStatus, so it can be implemented with a lambda.
 */
public interface EventListener4 {
    void onEvent(FiscalStatus status);
}
