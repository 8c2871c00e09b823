package ixrarex.payment;

/**
 * Told when the reader has cleared its applications (AIDs); each reader casts it to the callback
 * type it reports to.
 */
public interface ClearAidsListener {
}
