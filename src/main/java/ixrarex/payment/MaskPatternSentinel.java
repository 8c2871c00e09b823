package ixrarex.payment;

/**
 * Passed (as null) to the MaskPattern constructors so that only MaskPattern's own table builds
 * the patterns.
 */
public final class MaskPatternSentinel {
    private MaskPatternSentinel() {
    }
}
