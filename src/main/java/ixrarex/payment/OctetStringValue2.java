/*
 * Represents an ASN.1 primitive that holds raw bytes and reads back as ISO-8859-1 text. Equality
 * and hashing follow the byte content, and encoding writes the bytes under a fixed tag.
 */
package ixrarex.payment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class OctetStringValue2 extends Asn1Primitive implements Labeled2 {

    public final byte[] bytes;

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof OctetStringValue2)) {
            return false;
        }

        return Arrays.equals(this.bytes, ((OctetStringValue2) other).bytes);
    }

    public OctetStringValue2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String getLabel() {
        // ISO-8859-1 maps each byte to one char, so every byte value from 0 to 255 survives the
        // conversion.
        return new String(this.bytes, StandardCharsets.ISO_8859_1);
    }

    @Override
    public int hashCode() {
        return ByteArrayUtil.hash(this.bytes);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoded(withTag, 26, this.bytes);
    }

    @Override
    public int encodedLength() {
        // One tag byte, plus the size of the length field, plus the content; for 5 bytes that is 1
        // + Asn1Length.encodedSize(5) + 5.
        return Asn1Length.encodedSize(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public String toString() {
        return this.getLabel();
    }
}
