/*
 * Maps a SessionRequest outcome to a completion notification with null texts. SUCCESSFUL clears
 * the session's terminal-keys-init flag and reports SUCCESSFUL. Any other source reports
 * WITH_ERROR and leaves the flag alone.
 */
package ixrarex.payment;

public class PaymentResultHandler2 implements GenericCallback {
    public final TransactionListener5 resultCallback;
    public final TransactionController session;

    /**
     * Selection events are ignored.
     */
    @Override public void onItemSelected(int resultCode) {}

    public PaymentResultHandler2(TransactionListener5 resultCallback, TransactionController session) {
        this.resultCallback = resultCallback;
        this.session = session;
    }

    @Override
    public void onEvent(SessionRequest response) {
        AuthResult2 result = response.source;
        if (result == AuthResult2.SUCCESSFUL) {
            // The flag is cleared before notifying, so the listener already sees the updated
            // session.
            session.setTerminalKeysInitRequired(false);
            resultCallback.onCompleted(new Notification2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
        } else {
            resultCallback.onCompleted(new Notification2<>(AuthResult2.WITH_ERROR, (String) null, (String) null));
        }
    }
}
