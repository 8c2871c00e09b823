package ixrarex.payment;

public abstract class ReversalOperation extends TransactionPresenter2 {

    public ReversalOperation(ModuleRegistry terminalData, DisconnectHelper cardReaderLifecycle, TransactionResponse2 terminalSettings, TransactionData5 activeTransaction, LocationHelper operationMode, ResultCallback5<TransactionView, ?> dependenciesContainer, ConfirmationFlow<TransactionView, RequestContext> request) {
        super(terminalData, cardReaderLifecycle, terminalSettings, activeTransaction, operationMode, dependenciesContainer, request);
    }

    @Override
    public void showError(RequestMode error) {
        setOperation(OperationType.REVERSAL_OF_LAST);
        settings.authorizationId = transaction.authorizationId;
        if (error == RequestMode.AUTO_REQUEST) {
            settings.checked = true;
        }
        if (settings.reversalTotal == null) {
            // Defaults to one below the total: totalAmount 1000 gives reversalTotal 999.
            settings.reversalTotal = settings.totalAmount - 1;
        }
        if (settings.reversalAmount == null) {
            settings.reversalAmount = settings.currentAmount;
        }
        // Without deps in mode the auto-request path handles the result; otherwise the device
        // reversal path does.
        final ResultCallback5 handler = (deps == null || !deps.isMode())
            ? new AutoRequestCallback(error, settings, transaction)
            : new DeviceReversalCallback(error, settings, transaction);
        view.hideProgress2();
        handler.onResult(view);
    }

    @Override
    public boolean requiresSignature() {
        return deps != null && deps.isMode() && transaction.transactionType == CardOperationType.REVERSAL_OF_LAST;
    }

    /**
     * Forces card input; when the flag is false, the current and total amounts are first copied
     * into the saved fields.
     */
    public final void restoreOriginalAmounts(boolean donotSaveCurrentAmount) {
        settings.cardType = CardInputMode.CARD;
        final int temp_CurrentAmount = settings.currentAmount;
        final int temp_FinalAmount = settings.totalAmount;
        if (!donotSaveCurrentAmount) {
            settings.savedCurrentAmount = temp_CurrentAmount;
            settings.savedTotalAmount = temp_FinalAmount;
        }
        settings.currentAmount = temp_CurrentAmount;
    }

    /**
     * AUTO_REQUEST reverses the last operation; any other mode cancels.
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
                    loadConfiguration(view);
                } else {
                    // When the device is not connected, only the error shows and the amounts are
                    // left untouched.
                    view.showError();
                }
            } else {
                restoreOriginalAmounts(donotSaveCurrentAmount);
                showError(error);
            }
        }
    }

    public void postEvent(BaseMessage object, ProcessingResult errorHandler) {
        // Sent through the shared request manager expecting a BaseResponse; the outcome goes to
        // errorHandler.
        RequestManager.instance.send(object, BaseResponse.class, errorHandler);
    }
}
