/*
 * Accepts DeviceSelectionListener events and answers each one straight away with a SUCCESSFUL
 * result that has null texts.
 */
package ixrarex.payment;

public class SuccessEventHandler implements PaymentListener3 {

    @Override
    public boolean isEmpty(){
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 event){
        return event instanceof DeviceSelectionListener;
    }

    /**
     * Assumes the event also implements TransactionContract; otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void addItem(EventListener3 previousEvent){
        ((TransactionContract)previousEvent).onResult(
                new ApiResult2<>(AuthResult2.SUCCESSFUL, (String)null, (String)null)
        );
    }

    public SuccessEventHandler(SessionStore outerConfig) {
    }
}
