/*
 * Exposes one Asn1Sequence created once and shared through a static field.
 */
package ixrarex.payment;

public class SharedInstances {
    public static final Asn1Sequence shared = new Asn1Sequence();
}
