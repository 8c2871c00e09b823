package ixrarex.payment;

/**
 * The entry that {@link Registry} creates once, when it is first read.
 */
public final class RegistryEntry {
}
