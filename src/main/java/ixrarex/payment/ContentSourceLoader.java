package ixrarex.payment;

/**
 * Base of the loaders of configured content.
 */
public abstract class ContentSourceLoader {
}
