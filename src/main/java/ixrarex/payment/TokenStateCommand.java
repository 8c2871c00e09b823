package ixrarex.payment;

/**
 * Hears the authorization steps after an external application handed in its access token
 * (ExternalApplicationFlow.onTokenRequired): the steps go on through the interface's authorization
 * controller, with the waiting state as the flow's view, as LoginListener does after a login.
 */
public class TokenStateCommand extends PaymentAuthResultHandler {
    public final SessionStore sink;

    public TokenStateCommand(TokenState state, SessionStore sink, InterfaceManager manager) {
        super(manager.authController, state);
        this.sink = sink;
    }
}
