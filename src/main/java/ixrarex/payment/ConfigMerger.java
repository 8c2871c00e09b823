package ixrarex.payment;

/**
 * The merger a {@link ConfigValidator} requires before it copies a card context's settings into a
 * terminal configuration.
 */
public final class ConfigMerger {
}
