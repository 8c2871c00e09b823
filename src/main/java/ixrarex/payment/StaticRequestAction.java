package ixrarex.payment;

/**
 * The callback step: it needs no core or session, since the steps before it have ended well by
 * the time it runs. Its callback hears a SUCCESSFUL result (a ModuleContract as its completion).
 */
public class StaticRequestAction implements PaymentListener3 {

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return true;
    }

    @Override
    public void addItem(EventListener3 callback) {
        callback.onEvent(new ApiResult2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
    }
}
