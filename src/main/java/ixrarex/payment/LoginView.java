package ixrarex.payment;

/**
 * The sign-in screen: it hears the sign-in steps that follow the login it entered
 * (AuthController.loginAndSave) as a PaymentView3 does.
 */
public interface LoginView extends PaymentView3 {
}
