package ixrarex.payment;

/**
 * Passed (as null) to the MixedEntryIterator constructor so that only the map's own entry set
 * makes its iterators.
 */
public final class MapAccessToken {
    private MapAccessToken() {
    }
}
