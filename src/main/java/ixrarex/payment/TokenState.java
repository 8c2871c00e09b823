package ixrarex.payment;

/**
 * The authorization's view while it waits for an external application's access token
 * (ExternalApplicationFlow.onTokenRequired): it hears the steps that follow the token as a
 * PaymentView3 does, as the sign-in screen (LoginView) hears those after a login.
 */
public interface TokenState extends PaymentView3 {

    /** The authorization waits for the external application's access token (TokenRequestCommand). */
    void onTokenRequired();
}
