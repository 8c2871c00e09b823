package ixrarex.payment;

/**
 * An ASN.1 value that has a text form.
 */
public interface Labeled2 {

    String getLabel();
}
