/*
 * Wraps raw bytes as a primitive ASN.1 value that Asn1Output encodes. Equality and hashing depend
 * only on the byte contents, and the label is ByteStrings' text form of them.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;

public class DerOctetString extends Asn1Primitive implements Labeled2 {
    public byte[] value;

    @Override
    public boolean primitiveEquals(Asn1Primitive primitive) {
        if (!(primitive instanceof DerOctetString)) {
            return false;
        }
        return Arrays.equals(this.value, ((DerOctetString) primitive).value);
    }

    public DerOctetString(byte[] bArr) {
        this.value = ByteArrays.copy(bArr);
    }

    @Override
    public String getLabel() {
        return ByteStrings.fromBytes(this.value);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(this.value);
    }

    @Override
    public void encode(Asn1Output output, boolean withTag) throws IOException {
        output.writeEncoded(withTag, 20, this.value);
    }

    @Override
    public int encodedLength() {
        // Encoded size is one tag byte, plus the size of the length field, plus the content; with
        // 5 content bytes it is 1 + lengthSize(5) + 5.
        return LengthUtils.lengthSize(this.value.length) + 1 + this.value.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
