/*
 * Implements TransactionView by forwarding calls to a TransactionCallbacks3 built in the
 * constructor, either to the delegate itself or to its flowController. Display calls such as
 * showResult, showError and showProgress go to the TransactionDisplay session instead. Directory
 * and typed-data events are sent through ServiceLocator for the delegate's callbackRouter rather
 * than through the flow controller. Results and card input events are converted before they reach
 * the session.
 */
package ixrarex.payment;

import java.util.Objects;

public class DelegatingCallbacks implements TransactionView {

    public final TransactionDisplay session;
    public final TransactionCallbacks3 delegate;

    /**
     * The delegate is built from the same session object, so the session receives both the display
     * calls made here and whatever the delegate sends to it.
     */
    public DelegatingCallbacks(TransactionDisplay session, ModuleRegistry handlers, DelayedCallback context, TransactionResponse2 transactionResponse2) {
        this.session = session;
        delegate = new TransactionCallbacks3(session, handlers, context, transactionResponse2);
    }

    @Override
    public void onRequestError(PaymentRequest request, ErrorInfo nextCommand) {
        delegate.flowController.onRequestError(request, nextCommand);
    }

    @Override
    public void onCancelled() {
        delegate.flowController.onCancelled();
    }

    @Override
    public void onRequestStarted(PaymentRequest request) {
        delegate.flowController.onRequestStarted(request);
    }

    @Override
    public void onFinished() {
        delegate.flowController.onFinished();
    }

    @Override
    public void onDirectory(DirectoryInfo directory) {
        // Directory info bypasses the flow controller and is dispatched through the locator for
        // the delegate's callbackRouter, as typed data is.
        ServiceLocator.of(delegate.callbackRouter).dispatch(directory);
    }

    @Override
    public void onSessionChanged(boolean completed, TransactionData5 transactionData) {
        delegate.flowController.onSessionChanged(completed, transactionData);
    }

    @Override
    public void onTypedData(TypedHolder holder) {
        ServiceLocator.of(delegate.callbackRouter).dispatch(holder);
    }

    @Override
    public void onReady() {
        // Only checks that the delegate exists, throwing NullPointerException if it is null;
        // nothing is forwarded.
        Objects.requireNonNull(delegate);
    }

    @Override
    public void showResult(ResultData result, boolean isSuccessful) {
        // ResultMapper output is cast to ResultViewModel, so a mapper returning another type
        // throws ClassCastException here.
        this.session.showResult((ResultViewModel) new ResultMapper().map(result), isSuccessful);
    }

    @Override
    public void showError() {
        this.session.showError();
    }

    @Override
    public void showProgress() {
        this.session.showProgress();
    }

    @Override
    public void onSessionStarted(TransactionData5 transactionData) {
        // Session start and end, typed requests and the lifecycle calls go to the delegate itself,
        // not to its flowController.
        delegate.onSessionStarted(transactionData);
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onResultCode(int resultCode) {
        delegate.flowController.onResultCode(resultCode);
    }

    @Override
    public void onStop() {
        delegate.onStop();
    }

    @Override
    public void onTypedRequest(TypedRequest4 request) {
        delegate.onTypedRequest(request);
    }

    @Override
    public void onSessionEnded(TransactionData5 session) {
        delegate.onSessionEnded(session);
    }

    @Override
    public void onCardInput(CardInputListener.CardInputEvent cardInputEvent) {
        // CardStatusConverter turns the raw card input event into the FlowState the session
        // displays.
        session.setFlowState((FlowState) new CardStatusConverter().convert(cardInputEvent));
    }

    @Override
    public void close() {
        // Closing does not release anything; it only moves the session into the
        // CARD_DATA_PROCESSING state.
        session.setFlowState(FlowState.CARD_DATA_PROCESSING);
    }

    @Override
    public void hideProgress2() {}

    @Override
    public void onPause() {
        delegate.onPause();
    }

    @Override
    public void onResume() {
        delegate.onResume();
    }

    @Override
    public void onRelease() {
        delegate.onRelease();
    }
}
