package ixrarex.payment;

/**
 * Declares no members; only the implicit public constructor exists.
 */
public final class ReaderUtils {
}
