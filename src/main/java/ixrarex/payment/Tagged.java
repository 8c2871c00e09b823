package ixrarex.payment;

/**
 * Declares no members; types implement it only to be marked.
 */
public interface Tagged {
    // Marker interface for tagging types
}
