package ixrarex.payment;

/**
 * The parameters step of a reader run: the session's reader is asked for its device information
 * (model, firmware, version, serial). The step ends well when the reader answers with it, and
 * fails when there is no reader or it answers with none.
 */
public class ReaderInfoAction implements PaymentListener3 {

    public final TransactionController core;
    public final SessionStore session;

    public ReaderInfoAction(TransactionController core, SessionStore session) {
        this.core = core;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return session.getTransactionDevice() != null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addItem(final EventListener3 listener) {
        DisconnectHelper device = session.getTransactionDevice();
        if (device == null) {
            listener.onEvent(new ApiResult2<>(AuthResult2.WITH_ERROR, (String) null, (String) null));
            return;
        }
        device.connection.requestDeviceInformation(new InfoRequest2() {
            @Override
            public void onDeviceInfo(ResponseHolder info) {
                AuthResult2 result = info != null ? AuthResult2.SUCCESSFUL : AuthResult2.WITH_ERROR;
                listener.onEvent(new ApiResult2<>(result, (String) null, (String) null));
            }
        });
    }
}
