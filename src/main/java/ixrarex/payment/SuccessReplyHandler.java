/*
 * Accepts only ConfigProvider4 messages and answers every callback with a successful result
 * carrying null strings. It always reports itself empty and ignores its config.
 */
package ixrarex.payment;

public class SuccessReplyHandler implements PaymentListener3 {

    @Override
    public boolean canAccept(TransactionListener5 message) {
        return message instanceof ConfigProvider4;
    }

    @Override
    public void addItem(EventListener3 callback) {
        ((ResultListener3) callback).onEvent(new ApiResult2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    public SuccessReplyHandler(AppConfig config){

    }
}
