package ixrarex.payment;

import java.io.IOException;

/**
 * An ASN.1 value in its own form: it knows its encoding and its length.
 */
public abstract class Asn1Primitive extends Asn1Encodable {

    /** Whether the value is encoded in constructed form (it holds other values). */
    public abstract boolean isConstructed();

    /** The length of the whole encoding, identifier and length octets included. */
    public abstract int encodedLength() throws IOException;

    /** Writes the encoding; without withTag the identifier octet is left out. */
    public abstract void encode(Asn1OutputStream out, boolean withTag) throws IOException;

    /** Whether other holds the same value; called by equals. */
    public abstract boolean asn1Equals(Asn1Primitive other);

    @Override
    public abstract int hashCode();

    @Override
    public Asn1Primitive toPrimitive() {
        return this;
    }

    /** The DER form of this value; values whose encoding is already DER return themselves. */
    public Asn1Primitive toDerForm() {
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Source && asn1Equals(((Source) other).toPrimitive());
    }
}
