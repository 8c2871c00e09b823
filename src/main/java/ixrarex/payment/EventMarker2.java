package ixrarex.payment;

/**
 * The common type of the parameter sets that carry no data.
 */
public interface EventMarker2 {
}
