package ixrarex.payment;

/**
 * The external application's authorization step that takes its access token: while the session
 * holds no token, the waiting view (a TokenState) is asked for it and the step waits; once the token
 * is in the session (ExternalApplicationFlow.onTokenRequired runs this step again), the step is done.
 */
public class TokenRequestCommand implements PaymentListener3 {

    public final SessionStore session;
    public final InterfaceManager state;

    public TokenRequestCommand(SessionStore session, InterfaceManager state) {
        this.session = session;
        this.state = state;
    }

    @Override
    public boolean canAccept(TransactionListener5 request) {
        return request instanceof TokenState;
    }

    @Override
    public void addItem(EventListener3 request) {
        if (session.getToken() == null) {
            ((TokenState) state.listener).onTokenRequired();
        } else {
            ((PaymentView3) request).onCompleted(new Notification2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
        }
    }

    @Override
    public boolean isEmpty() {
        // Required: the authorization cannot go on without the token.
        return true;
    }
}
