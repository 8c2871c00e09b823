package ixrarex.payment;

/**
 * The payment kernel component as the app's kernel adapter holds it; users cast it to
 * PaymentComponent.
 */
public interface PaymentModule {
}
