package ixrarex.payment;

/**
 * The callback of a reader loading job (AIDs, firmware, contactless switch). Each job casts it to
 * the callback type it reports to, such as AidLoadingCallback.
 */
public interface Marker17 {
}
