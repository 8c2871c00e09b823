package ixrarex.payment;

/**
 * The settings a {@link MessageProvider} fetches its messages with.
 */
public interface ProviderConfig {
}
