package ixrarex.payment;

/**
 * Hears the sign-in steps after a login was entered (AuthController.loginAndSave): the steps go on
 * through the interface's authorization controller, with the login screen as the flow's view.
 */
public class LoginListener extends PaymentAuthResultHandler {
    public final SessionStore sink;

    public LoginListener(LoginView view, SessionStore sink, InterfaceManager state) {
        super(state.authController, view);
        this.sink = sink;
    }
}
