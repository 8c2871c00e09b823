/*
 * Completes a payment transaction from a completion result: the result's completeAction is turned
 * into an authorization status, which goes with the result's completeType and the handler's
 * controller, session transaction and request data to
 * PaymentTransactionController.completeTransaction.
 */
package ixrarex.payment;

import java.util.Objects;

public final class OperationResultConsumer implements ChainableConsumer {
    public final CompletionListener handler;
    @Override
    public final void accept(Object value) {
        // The handler must be a PaymentTransactionController.CompletionHandler; any other
        // CompletionListener fails with ClassCastException.
        PaymentTransactionController.CompletionHandler completionHandler = (PaymentTransactionController.CompletionHandler)this.handler;
        CompleteTransactionResult result = (CompleteTransactionResult)value;
        Objects.requireNonNull(completionHandler);
        AuthResult authResult = result.completeType;
        AuthorizationStatus status;
        // The status follows the action's ordinal, so reordering that enum's constants changes the
        // mapping; for example ordinal 2 gives ADVICE_REQUIRED, and ordinal 4 or above gives
        // UNKNOWN.
        switch(result.completeAction.ordinal()) {
            case 0:
                status = AuthorizationStatus.NO_REQUIRES;
                break;
            case 1:
                status = AuthorizationStatus.REVERSAL_REQUIRED;
                break;
            case 2:
                status = AuthorizationStatus.ADVICE_REQUIRED;
                break;
            case 3:
                status = AuthorizationStatus.REPEAT_ONLINE;
                break;
            default:
                status = AuthorizationStatus.UNKNOWN;
        }
        PaymentTransactionController.completeTransaction(
                completionHandler.controller, completionHandler.session.transaction, authResult, status, completionHandler.request.data
        );
    }
    public OperationResultConsumer(CompletionListener handler) {
        this.handler = handler;
    }
}
