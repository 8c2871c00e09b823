package ixrarex.payment;

/**
 * The trust settings a SystemTrustManager is made with; it always trusts the platform's store.
 */
public interface TrustConfig {
}
