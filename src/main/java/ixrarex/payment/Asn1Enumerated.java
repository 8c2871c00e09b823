/*
 * Holds an ASN.1 ENUMERATED value as its content octets and encodes it under universal tag 10.
 * Equality and the hash both go by those octets alone.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;

public class Asn1Enumerated extends Asn1Primitive {
    public static Asn1Enumerated[] cache = new Asn1Enumerated[12];
    public final byte[] bytes;

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof Asn1Enumerated)) {
            return false;
        }

        Asn1Enumerated other1 = (Asn1Enumerated) other;
        return Arrays.equals(bytes, other1.bytes);
    }

    public Asn1Enumerated(byte[] bytes) {
        // A set top bit in the first octet marks a negative two's-complement value, so a first
        // byte such as 0x80 or 0xFF is refused.
        if (Asn1Util.isMalformed(bytes)) {
            throw new IllegalArgumentException("malformed enumerated");
        } else if ((bytes[0] & 0x80) != 0) {
            throw new IllegalArgumentException("enumerated must be non-negative");
        }
        this.bytes = bytes.clone();
        Asn1Util.validate(bytes);
    }


    @Override
    public int hashCode() {
        return ByteArrayUtil.hash(bytes);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoded(withTag, 10, bytes);
    }

    @Override
    public int encodedLength() {
        // The size is one tag octet, plus the octets of the length field, plus the content.
        return 1 + Asn1Length.encodedSize(bytes.length) + bytes.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }
}
