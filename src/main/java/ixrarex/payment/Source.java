package ixrarex.payment;

/**
 * Anything that has an ASN.1 form.
 */
public interface Source {

    Asn1Primitive toPrimitive();
}
