package ixrarex.payment;

/**
 * The payment's configuration source, as the payment screens hold it; its holders and providers
 * implement it and add their own members.
 */
public interface ConfigHolder10 {
}
