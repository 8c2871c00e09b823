/*
 * ASN.1 primitive holding a raw byte array. Equality compares the bytes by content, the text form
 * maps each byte to one character, and encoding hands the bytes to Asn1OutputStream.writeEncoded.
 */
package ixrarex.payment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;


public class OctetStringValue extends Asn1Primitive implements Labeled2 {

    public final byte[] data;

    @Override
    public boolean asn1Equals(Asn1Primitive asn1Primitive) {
        if (!(asn1Primitive instanceof OctetStringValue)) {
            return false;
        }
        OctetStringValue asn1OctetString = (OctetStringValue) asn1Primitive;
        return Arrays.equals(data, asn1OctetString.data);
    }

    public OctetStringValue(byte[] bytes) {
        // The array is stored as given, not copied, so later changes to it change this value, its
        // label and its encoding.
        data = bytes;
    }

    @Override
    public String getLabel() {
        // ISO-8859-1 maps every byte to exactly one character, so a 3-byte array gives a
        // 3-character string.
        return new String(data, StandardCharsets.ISO_8859_1);
    }

    @Override
    public int hashCode() {
        return ByteArrayUtil.hash(data);
    }

    @Override
    public void encode(Asn1OutputStream output, boolean withTag) throws IOException {
        output.writeEncoded(withTag, 18, data);
    }

    @Override
    public int encodedLength() {
        // The size of the length field plus one byte plus the content. For 5 bytes of data this is
        // Asn1Length.encodedSize(5) + 6.
        return Asn1Length.encodedSize(data.length) + (1 + data.length);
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
