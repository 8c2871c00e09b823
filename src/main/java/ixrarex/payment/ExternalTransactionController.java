/*
 * Card transaction controller for requests from an external application. Incoming data is stored
 * on the controller and handed to a processor built from the operation step. Errors either run
 * through the error step or finish the activity with an error, both reversal entry points throw,
 * and the result intent carries the transaction type back.
 */
package ixrarex.payment;

import android.content.Intent;

public class ExternalTransactionController<ControllerData extends TransactionData2> extends CardTransactionFlowController2<ControllerData> {

    public ExternalTransactionController(BaseTransactionPresenter.ScreenMode presenter, ActivityContext view, NavigationRouter router, ControllerData controllerData) {
        super(presenter, view, router, controllerData);
    }

    @Override
    synchronized public void onTransactionDataReceived(TransactionData5 data) {
        // Stored first so that later callbacks, such as onErrorWithPossibilityToRetry, finish with
        // this same session.
        getController().sessionManager = data;
        StepFactory.Step step = operationFactory.operationStep();
        CardPresentTask presenter = new CardPresentTask(this, data);
        // The step is cast to OperationStep, so any other Step type throws ClassCastException. The
        // new processor replaces any earlier one in the shared field.
        transactionProcessor = ((OperationStep) step).createProcessor(presenter);
        transactionProcessor.process(data);
    }

    @Override
    synchronized public void onTransactionCompleted() {
        Log2.debug("onTransactionCompleted");
        throw new IllegalStateException("Reversal of last isn't supported by external application");
    }

    @Override
    public void onRequest(RequestMode method, PrintErrorType clickType) {
        Log2.info("revertLastOperation");
        throw new IllegalStateException("Reversal of last isn't supported by external application");
    }

    /**
     * No retry is offered: the activity finishes with the error code at once.
     */
    @Override
    public void onErrorWithPossibilityToRetry(String message, ResponseCode errorCode) {
        Log2.debug("onErrorWithPossibilityToRetry");
        viewHolder.finishWithError(errorCode, PaymentInstrumentType.CARD, getController().sessionManager, activity);
    }

    @Override
    public void onError(PaymentError errorCode, SessionError errorInfo) {
        Log2.debug("onError");
        StepFactory.Step step = operationFactory.errorStep();
        ErrorStepPresenter presenter = new ErrorStepPresenter(this, errorCode, errorInfo);
        transactionProcessor = ((OperationStep) step).createProcessor(presenter);
        transactionProcessor.process(errorInfo.session);
    }

    @Override
    public void finishWithIntent(Intent intent) {
        intent.putExtra("TransactionType", this.transaction);
        viewHolder.finish(intent, this.activity);
    }

}
