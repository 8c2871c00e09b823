/*
 * An ASN.1 IA5String primitive that holds raw bytes and is encoded under universal tag 22. Its
 * label and toString turn the bytes back into text one character per byte. Equality is by byte
 * content.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public class ByteStringValue extends Asn1Primitive implements Labeled2 {
    public final byte[] bytes;

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof ByteStringValue)) {
            return false;
        }

        ByteStringValue that = (ByteStringValue) other;
        // Equality is by content, so two instances built from equal strings match even when their
        // arrays differ.
        return Arrays.equals(this.bytes, that.bytes);
    }

    public ByteStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public ByteStringValue(String string) {
        // A null string fails here with the given message, instead of failing later inside
        // toByteArray.
        bytes = toByteArray(Objects.requireNonNull(string, "'string' cannot be null"));
    }

    @Override
    public String getLabel() {
        return fromByteArray(bytes);
    }

    @Override
    public int hashCode() {
        return ByteArrayUtil.hash(bytes);
    }


    @Override
    public void encode(Asn1OutputStream out, boolean withID) throws IOException {
        // universal tag 22 (IA5String)
        out.writeEncoded(withID, 22, bytes);
    }

    @Override
    public int encodedLength() {
        // The size is one tag byte, plus the length octets counted by Asn1Length.encodedSize, plus
        // the content. For 5 bytes that is 1 + encodedSize(5) + 5.
        return 1 + Asn1Length.encodedSize(bytes.length) + bytes.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public String toString() {
        return getLabel();
    }

    /** One byte per character: IA5 text is 7-bit, so the low byte carries it. */
    public static byte[] toByteArray(String string) {
        // The (byte) cast keeps only the low 8 bits of each char, so 'A' (0x41) stays 0x41 but a
        // char above 0xFF loses its high bits.
        byte[] bytes = new byte[string.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) string.charAt(i);
        }
        return bytes;
    }

    public static String fromByteArray(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < chars.length; i++) {
            // Masking with 0xff keeps bytes 0x80 to 0xFF as chars 128 to 255; without the mask,
            // (byte)0xE9 would sign-extend to 0xFFE9.
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return new String(chars);
    }
}
