package ixrarex.payment;

/**
 * Told when a transaction step (TransactionStep) has done its work.
 */
public interface StepCallback {
    void onStepCompleted();
}
