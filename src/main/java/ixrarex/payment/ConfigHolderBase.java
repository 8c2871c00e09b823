package ixrarex.payment;

/**
 * Base of the configuration holders built from a builder.
 */
public abstract class ConfigHolderBase {
}
