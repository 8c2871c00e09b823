package ixrarex.payment;

/**
 * An ASN.1 NULL: a value with no content octets. Any two NULLs are equal.
 */
public abstract class PayloadFrame extends Asn1Primitive {

    /** The length of the whole encoding: identifier and length octets only, as there is no content. */
    public abstract int getTag();

    @Override
    public int encodedLength() {
        return getTag();
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        return other instanceof PayloadFrame;
    }

    @Override
    public int hashCode() {
        return -1;
    }

    @Override
    public String toString() {
        return "NULL";
    }
}
