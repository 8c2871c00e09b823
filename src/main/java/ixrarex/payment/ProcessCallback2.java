package ixrarex.payment;

import java.util.List;

/**
 * Passes transaction callbacks on to CardPaymentPresenter. Most notifications are ignored here.
 */
public class ProcessCallback2 implements TransactionCallback<Notification2> {

    public CardPaymentPresenter owner;

    @Override
    public void onAttach(){
        CardPaymentPresenter m = this.owner;
        // Attaching registers the presenter's card reader with the session's reader manager.
        m.session.getReaderManager().register(m.cardReader);
    }

    @Override
    public void onStop(){
        this.owner.activeOperation.onStop();
    }

    @Override
    public void onItem(Notification2 p){}

    @Override
    public void onError(FiscalStatus cardReaderError){}

    @Override
    public void onClose(){}

    @Override
    public void onConnected() {
    }

    @Override
    public void onSessionUpdate(SessionUpdate update){

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onReady(){}

    /**
     * Both a visibility change and a retry restore the presenter's state.
     */
    @Override
    public void onVisibilityChanged(boolean visible){
        this.owner.restoreState();
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onEvent(CardData5 emvCardNotifier){
        // Shows the mapped error text and code. The cast throws unless the notification is an
        // PaymentError. onMessage behaves the same way.
        this.owner.showError(CardErrorType.getErrorMessage(emvCardNotifier), ((PaymentError)emvCardNotifier).category);
    }

    @Override
    public void onOptions(List<String> list){
        
    }

    @Override
    public void onMessage(CardData5 emvCardNotifier, ErrorInfo info){
        this.owner.showError(CardErrorType.getErrorMessage(emvCardNotifier), ((PaymentError)emvCardNotifier).category);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRetry(){
        this.owner.restoreState();
    }

    @Override
    public void onTransactionData(TransactionData5 session){
        BaseTransactionPresenter owner = this.owner;
        // Writes the session while holding the presenter's lock, as the error path does, so
        // concurrent writers do not interleave.
        synchronized (owner){
            owner.activity.getSessionApp().sessionManager = session;
        }
    }

    @Override
    public void onTransactionDataError(TransactionData5 session){
        // Even on error, the received session replaces the current one after logging.
        BaseTransactionPresenter owner = this.owner;
        synchronized (owner){
            Log2.error("onTransactionDataReceivedError");
            owner.activity.getSessionApp().sessionManager = session;
        }
    }

    @Override
    public void addObserver(TransactionObserver<OperationData, OperationStatus> observer){
        // Observers are attached to the active operation, not kept here.
        owner.activeOperation.addObserver(observer);
    }

    public ProcessCallback2(CardPaymentPresenter owner) {
        this.owner = owner;
    }
}
