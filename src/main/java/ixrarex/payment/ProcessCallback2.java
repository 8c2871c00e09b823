/*
 * Forwards card transaction callbacks to a CardPaymentPresenter. Start, session close, user
 * information requests, timeouts, errors, printer setup and transaction data either update the
 * presenter, its active operation or the session app; completion, status, warning, cancel and
 * result events are ignored. The transaction data callbacks lock on the presenter while they write
 * the session.
 */
package ixrarex.payment;

import java.util.List;

public class ProcessCallback2 implements TransactionCallback<Notification2> {

    /**
     * Unlike the other fields in this code, this one is not final, so it can be reassigned after
     * construction.
     */
    public CardPaymentPresenter owner;

    @Override
    public void onTransactionStarted(){
        CardPaymentPresenter m = this.owner;
        // The operation being cancelled (the presenter's record) becomes the session app's
        // current operation.
        m.activity.getSessionApp().paymentManager = m.cardReader;
    }

    @Override
    public void onSessionClosed(){
        // Passes the end of the session to the presenter's active operation; if activeOperation is
        // null, this throws NullPointerException.
        this.owner.activeOperation.onFinished();
    }

    @Override
    public void onCompleted(Notification2 p){}

    @Override
    public void onPrinterError(FiscalStatus cardReaderError){}

    @Override
    public void onSuccess(){}

    @Override
    public void onFailure() {
    }

    @Override
    public void onTransactionStatusChanged(FlowState update){

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onWrongApiCalled(){}

    /**
     * Both a user information request and a timeout restore the presenter's state.
     */
    @Override
    public void onUserInformationRequested(boolean visible){
        this.owner.restoreState();
    }

    @Override
    public void onResult(int progress) {
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 emvCardNotifier){
        // Shows the mapped error text and code. The cast throws unless the notification is an
        // PaymentError. onError behaves the same way.
        this.owner.showError(CardErrorType.getErrorMessage(emvCardNotifier), ((PaymentError)emvCardNotifier).category);
    }

    @Override
    public void onWarnings(List<String> list){
        
    }

    @Override
    public void onError(CardData5 emvCardNotifier, SessionError info){
        this.owner.showError(CardErrorType.getErrorMessage(emvCardNotifier), ((PaymentError)emvCardNotifier).category);
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onTimeout(){
        this.owner.restoreState();
    }

    @Override
    public void onTransactionDataReceived(TransactionData5 session){
        BaseTransactionPresenter owner = this.owner;
        // Locks on the presenter, so this write cannot interleave with other code that
        // synchronizes on the same presenter object.
        synchronized (owner){
            owner.activity.getSessionApp().sessionManager = session;
        }
    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 session){
        BaseTransactionPresenter owner = this.owner;
        synchronized (owner){
            // Logs the failure, but still stores the session the same way the success path does.
            Log2.error("onTransactionDataReceivedError");
            owner.activity.getSessionApp().sessionManager = session;
        }
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> observer){
        // Hands the printer observer to the active operation unchanged.
        owner.activeOperation.setPrinter(observer);
    }

    public ProcessCallback2(CardPaymentPresenter owner) {
        this.owner = owner;
    }
}
