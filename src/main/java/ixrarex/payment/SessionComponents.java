package ixrarex.payment;

/**
 * What the splash screen's session reaches the app's parts through (PaymentSession.components):
 * the holder of the running application's context, looked up on each get.
 */
public class SessionComponents {
    public final Supplier2<AppContextHolder> contextSupplier = AppContextHolder::getInstance;
}
