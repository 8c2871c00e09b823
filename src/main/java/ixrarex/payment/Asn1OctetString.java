/*
 * Wraps a byte array, stored through RxPlugins.cloneArray, as an ASN.1 primitive that is never
 * constructed. Asn1OutputStream writes it with a fixed universal tag and the bytes as content.
 * Equality and hashing both depend only on those bytes, and the label shows them as hex text.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;

public class Asn1OctetString extends Asn1Primitive implements Labeled2 {
    public final byte[] bytes;

    public Asn1OctetString(byte[] value) {
        this.bytes = RxPlugins.cloneArray(value);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        // The total is the size of the length field for the content, plus one byte, plus the
        // content; for five bytes that is encodedSize(5) + 1 + 5.
        return Asn1Length.encodedSize(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    public void encode(Asn1OutputStream asn1OutputStream, boolean withTag) throws IOException {
        // 21 is the universal tag number written for this type
        asn1OutputStream.writeEncoded(withTag, 21, this.bytes);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        // Any other primitive type is unequal. Matching content bytes mean equal values, and
        // hashCode hashes the same array, so equal values get equal hashes.
        if (!(other instanceof Asn1OctetString that)) {
            return false;
        }
        return Arrays.equals(this.bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        return RxPlugins.hashArray(this.bytes);
    }

    @Override
    public String getLabel() {
        return new String(HexEncoder.encode(this.bytes, 0, this.bytes.length));
    }
}
