package ixrarex.payment;

/**
 * The reader a {@link ConfigValidator} holds beside its {@link ConfigMerger}; like the merger it
 * keeps no state. (ConfigReader, the name it was first held under, is the measurement flag read.)
 */
public final class ContextReader {
}
