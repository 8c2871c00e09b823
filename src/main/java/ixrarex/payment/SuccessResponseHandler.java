/*
 * PaymentListener3 that answers each listener it is given with a SUCCESSFUL ApiResult2 holding two
 * null strings; canAccept admits only InfoEvent.
 */
package ixrarex.payment;

public class SuccessResponseHandler implements PaymentListener3 {
    @Override
    public void addItem(EventListener3 nt) {
        ((ResultListener3) nt).onEvent(new ApiResult2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 m) {
        return m instanceof InfoEvent;
    }
}
