package app.ixrarex.payment;

/**
 * The presenter of the splash screen (PaymentSession).
 */
public interface SplashPresenter {
}
