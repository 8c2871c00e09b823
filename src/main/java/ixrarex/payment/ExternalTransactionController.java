package ixrarex.payment;

import android.content.Intent;

/**
 * Card transaction controller for external-app requests. Reversal of the last operation is not
 * supported here and throws.
 */
public class ExternalTransactionController<ControllerData extends TransactionData2> extends CardTransactionFlowController2<ControllerData> {

    public ExternalTransactionController(TransactionScreen.Callback presenter, ActivityContext view, NavigationRouter router, ControllerData controllerData) {
        super(presenter, view, router, controllerData);
    }

    @Override
    synchronized public void onTransactionDataReceived(TransactionData5 data) {
        // The session is stored before the step starts, so the step and later callbacks see it.
        getControllerData().transaction = data;
        StepFactory.Step step = steps.forTransaction();
        CardPresentTask presenter = new CardPresentTask(this, data);
        currentStep = ((StepImpl) step).create(presenter);
        currentStep.start(data);
    }

    @Override
    synchronized public void onTransactionCompleted() {
        Log2.f("onTransactionCompleted");
        // Always throws IllegalStateException.
        throw new IllegalStateException("Reversal of last isn't supported by external application");
    }

    @Override
    public void onRequest(RequestMode method, PrintErrorType clickType) {
        Log2.i("revertLastOperation");
        throw new IllegalStateException("Reversal of last isn't supported by external application");
    }

    @Override
    public void onErrorWithPossibilityToRetry(String message, ResponseCode errorCode) {
        Log2.d("onErrorWithPossibilityToRetry");
        // Retryable errors go straight to the result listener, reported as card payments with the
        // current session.
        resultListener.onRetryableError(errorCode, PaymentType.CARD, getControllerData().transaction, activity);
    }

    @Override
    public void onError(ErrorMapper errorCode, ErrorInfo errorInfo) {
        Log2.d("onError");
        StepFactory.Step step = steps.forError();
        ErrorStepPresenter presenter = new ErrorStepPresenter(this, errorCode, errorInfo);
        currentStep = ((StepImpl) step).create(presenter);
        // errorInfo must not be null. Its transaction is what starts the error step.
        currentStep.start(errorInfo.transaction);
    }

    @Override
    public void finishWithIntent(Intent intent) {
        // The result intent always carries the transaction type.
        intent.putExtra("TransactionType", this.transaction);
        resultListener.finish(intent, this.activity);
    }

}
