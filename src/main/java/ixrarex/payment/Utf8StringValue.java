/*
 * Holds an ASN.1 UTF8String as raw bytes. A String is encoded through Utf8Encoder on construction,
 * getLabel and toString decode the bytes back, and equality compares the bytes. Encoding writes
 * tag 12 with the bytes, and encodedLength counts one tag octet, the length octets and the
 * contents.
 */
package ixrarex.payment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class Utf8StringValue extends Asn1Primitive implements Labeled2 {

    public final byte[] bytes;

    public Utf8StringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public Utf8StringValue(String value) {
        char[] chars = value.toCharArray();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            Utf8Encoder.encode(chars, stream);
        } catch (IOException e) {
            // An IOException from the encoder surfaces as an IllegalStateException, so callers see
            // no checked exception.
            throw new IllegalStateException("cannot encode string to byte array!");
        }
        this.bytes = stream.toByteArray();
    }

    // Decodes the UTF-8 bytes with the state tables of Utf8Tables.
    @Override
    public String getLabel() {
        byte[] bytes = this.bytes;
        int length = bytes.length;
        // Each byte yields at most one char, and a 4-byte sequence yields two, so the byte count
        // is enough room; running out of room is treated as invalid input.
        char[] chars = new char[length];
        short[] table = Utf8Tables.firstByteTable;
        int i = 0;
        int charCount = 0;
        decode: while (i < bytes.length) {
            int next = i + 1;
            byte first = bytes[i];
            if (first < 0) {
                // A lead byte of 0x80 or above is looked up by its low 7 bits; the entry's high
                // bits seed the code point and its low byte is the state.
                short entry = Utf8Tables.firstByteTable[first & 0x7f];
                int codePoint = entry >>> 8;
                byte state = (byte) entry;
                while (true) {
                    if (state < 0) {
                        // State -2 marks a rejected sequence; any other negative state means the
                        // code point is complete, and a non-negative state asks for another
                        // continuation byte.
                        if (state == -2) {
                            break;
                        }
                        if (codePoint <= 65535) {
                            if (charCount >= length) {
                                break;
                            }
                            chars[charCount] = (char) codePoint;
                            charCount++;
                        } else {
                            if (charCount >= length - 1) {
                                break;
                            }
                            int low = charCount + 1;
                            // Code points above 65535 become a surrogate pair. For 0x1F600,
                            // 0x1F600 >>> 10 is 125, and adding 55232 gives 0xD83D; the low 10
                            // bits, 0x200, combined with 0xDC00 give 0xDE00.
                            chars[charCount] = (char) ((codePoint >>> 10) + 55232);
                            charCount = low + 1;
                            chars[low] = (char) (codePoint & 0x3ff | 0xdc00);
                        }
                        i = next;
                        continue decode;
                    }
                    // A sequence cut off at the end of the bytes is rejected.
                    if (next >= bytes.length) {
                        break;
                    }
                    byte continuation = bytes[next];
                    codePoint = codePoint << 6 | continuation & 0x3f;
                    state = Utf8Tables.transitionTable[state + ((continuation & 0xff) >>> 4)];
                    next++;
                }
            } else if (charCount < length) {
                chars[charCount] = (char) first;
                i = next;
                charCount++;
                continue;
            }
            charCount = -1;
            break;
        }
        if (charCount < 0) {
            throw new IllegalArgumentException("Invalid UTF-8 input");
        }
        return new String(chars, 0, charCount);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive asn1Object) {
        if (!(asn1Object instanceof Utf8StringValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((Utf8StringValue) asn1Object).bytes);
    }

    @Override
    public int hashCode() {
        return RxPlugins.hashArray(this.bytes);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoded(withTag, 12, this.bytes);
    }

    @Override
    public int encodedLength() throws IOException {
        return Asn1Length.encodedSize(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    public String toString() {
        // Decodes on every call, so bytes that are not valid UTF-8 make toString throw.
        return getLabel();
    }
}
