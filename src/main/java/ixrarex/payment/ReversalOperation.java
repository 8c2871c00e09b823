/*
 * Runs the reversal and cancel flows on top of a transaction presenter. cancelOrReverse sets the
 * operation type on both the transaction and settings and may save the current numbers. It then
 * either shows data through the internal handler, when device mode is connected, or calls
 * showError. showError fills reversal defaults into settings and passes the internal handler to a
 * callback chosen by device mode.
 */
package ixrarex.payment;

public abstract class ReversalOperation extends TransactionPresenter2 {

    public ReversalOperation(ModuleRegistry terminalData, DisconnectHelper cardReaderLifecycle, TransactionResponse2 terminalSettings, TransactionData5 activeTransaction, LocationHelper operationMode, ResultCallback5<TransactionView, ?> dependenciesContainer, ConfirmationFlow<TransactionView, ConfirmRequest> request) {
        super(terminalData, cardReaderLifecycle, terminalSettings, activeTransaction, operationMode, dependenciesContainer, request);
    }

    @Override
    public void showError(RequestMode error) {
        setState(OperationType.REVERSAL_OF_LAST);
        settings.authorizationId = transaction.authorizationId;
        if (error == RequestMode.AUTO_REQUEST) {
            settings.checked = true;
        }
        // transactionNumber is unboxed here, so it must be non-null whenever lastOperationNumber
        // is still null.
        if (settings.lastOperationNumber == null) {
            // Defaults to one below the operation's number: 1000 gives 999.
            settings.lastOperationNumber = settings.transactionNumber - 1;
        }
        // Falls back to the receipt number only when no id is set, so an id supplied earlier is
        // kept.
        if (settings.lastOperationId == null) {
            settings.lastOperationId = settings.receiptNumber;
        }
        final ResultCallback5 handler = (deps == null || !deps.isMode())
            ? new AutoRequestCallback(error, settings, transaction)
            : new DeviceReversalCallback(error, settings, transaction);
        internalHandler.hideProgress2();
        handler.onResult(internalHandler);
    }

    /**
     * True only for a reversal of the last operation in device mode; a cancel, or any flow without
     * device mode, needs no signature.
     */
    @Override
    public boolean requiresSignature() {
        return deps != null && deps.isMode() && transaction.transactionType == CardOperationType.REVERSAL_OF_LAST;
    }

    /**
     * Forces card payment; when the flag is false, the transaction and operational-day numbers are
     * first copied into the saved fields.
     */
    public final void restoreOriginalAmounts(boolean donotSaveCurrentAmount) {
        settings.paymentSystem = PaymentMethod.CARD;
        final Integer temp_CurrentAmount = settings.transactionNumber;
        final Integer temp_FinalAmount = settings.operationalDayNumber;
        // Worked case: transactionNumber 42 and operationalDayNumber 7 with the flag false store
        // 42 and 7 in the saved fields; with the flag true the saved fields keep their earlier
        // values.
        if (!donotSaveCurrentAmount) {
            settings.savedTransactionNumber = temp_CurrentAmount;
            settings.savedOperationalDayNumber = temp_FinalAmount;
        }
        settings.transactionNumber = temp_CurrentAmount;
    }

    /**
     * AUTO_REQUEST always leads to a reversal of the last operation, and every other mode is a
     * cancel. In device mode a cancel goes on only when connected; a disconnected device gets
     * internalHandler.showError with no numbers saved, though the type is already CANCEL.
     */
    public void cancelOrReverse(boolean donotSaveCurrentAmount, RequestMode error) {
        if (error == RequestMode.AUTO_REQUEST) {
            transaction.transactionType = CardOperationType.REVERSAL_OF_LAST;
            settings.operationType = CardOperationType.REVERSAL_OF_LAST;
            restoreOriginalAmounts(donotSaveCurrentAmount);
            showError(error);
        } else {
            transaction.transactionType = CardOperationType.CANCEL;
            settings.operationType = CardOperationType.CANCEL;
            if (deps != null && deps.isMode()) {
                if (deps.isConnected()) {
                    restoreOriginalAmounts(donotSaveCurrentAmount);
                    showData(internalHandler);
                } else {
                    internalHandler.showError();
                }
            } else {
                restoreOriginalAmounts(donotSaveCurrentAmount);
                // showError still sets the state to REVERSAL_OF_LAST on this cancel path.
                showError(error);
            }
        }
    }

    /**
     * Sends through the shared RequestManager, with BaseResponse as the expected response class
     * and errorHandler as the callback.
     */
    public void postEvent(BaseMessage object, CallbackBase errorHandler) {
        RequestManager.instance.send(object, BaseResponse.class, errorHandler);
    }
}
