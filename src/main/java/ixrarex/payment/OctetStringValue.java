package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;

import T_T.ixrarex.T_T.rn1;

/**
 * ASN.1 primitive over a byte array that is stored without copying. Equality and hash use the
 * content.
 */
public class OctetStringValue extends Asn1Primitive implements Asn1Encodable {

    public final byte[] data;

    /**
     * Compares contents rather than identity, which keeps it consistent with hashCode over the
     * same array.
     */
    @Override
    public boolean equalsValue(Asn1Primitive asn1Primitive) {
        if (!(asn1Primitive instanceof OctetStringValue)) {
            return false;
        }
        OctetStringValue asn1OctetString = (OctetStringValue) asn1Primitive;
        return Arrays.equals(data, asn1OctetString.data);
    }

    public OctetStringValue(byte[] bytes) {
        data = bytes;
    }

    @Override
    public String getLabel() {
        return rn1.a(data);
    }

    @Override
    public int hashCode() {
        return ByteArrayUtil.hash(data);
    }

    @Override
    public void writeTo(Asn1OutputStream output, boolean withTag) throws IOException {
        // Writes tag 18 followed by the content bytes.
        output.writeEncoded(withTag, 18, data);
    }

    @Override
    public int encodedLength() {
        // One tag byte, plus the length field, plus the content. For 5 bytes that is 1 +
        // encodedSize(5) + 5.
        return Asn1Length.encodedSize(data.length) + (1 + data.length);
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
