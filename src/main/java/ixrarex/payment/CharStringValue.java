/*
 * ASN.1 primitive holding a char array. It encodes each char as two big-endian bytes after tag
 * byte 30, with the length in bytes written first. Equality compares the arrays, the label and
 * toString return the chars as a String, and encodedLength counts the tag, the length field and
 * the content.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;

public class CharStringValue extends Asn1Primitive implements Labeled2 {
    public final char[] chars;

    /**
     * Starts at length + 1 and folds the chars from last to first as hc * 257 XOR char. For
     * example, {'A'} gives (2 * 257) ^ 65 = 514 ^ 65 = 579. A null array hashes to 0.
     */
    @Override
    public int hashCode() {
        char[] chars = this.chars;
        int hc;
        if (chars == null) {
            hc = 0;
        } else {
            int index = chars.length;
            hc = index + 1;
            while (--index >= 0) {
                hc = hc * 257 ^ chars[index];
            }
        }
        return hc;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive that) {
        if (that instanceof CharStringValue) {
            CharStringValue other = (CharStringValue) that;
            return Arrays.equals(this.chars, other.chars);
        } else {
            return false;
        }
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        int count = this.chars.length;
        int index;
        if (withTag) {
            out.out.write(30);
        }

        // The length written is the byte count, which is twice the char count.
        out.writeLength(count * 2);
        byte[] buf = new byte[8];
        // count & -4 rounds down to a multiple of four. With 7 chars this gives 4, so the loop
        // writes chars 0 to 3 as one 8-byte write, and the tail writes the last 3 chars as 6
        // bytes.
        index = (count & -4);

        int max;
        // Writes four characters per pass, big-endian.
        for (int i = 0; i < index; i = max) {
            char c0 = this.chars[i];
            char c1 = this.chars[i + 1];
            char c2 = this.chars[i + 2];
            char c3 = this.chars[i + 3];
            max = i + 4;
            buf[0] = (byte) (c0 >> 8);
            buf[1] = (byte) c0;
            buf[2] = (byte) (c1 >> 8);
            buf[3] = (byte) c1;
            buf[4] = (byte) (c2 >> 8);
            buf[5] = (byte) c2;
            buf[6] = (byte) (c3 >> 8);
            buf[7] = (byte) c3;
            out.out.write(buf, 0, 8);
        }

        if (index < count) {
            int pos = 0;

            // The tail of one to three chars fills buf from position 0, two bytes per char, and is
            // then written as pos bytes in one call.
            do {
                char c = this.chars[index];
                max = index + 1;
                int next = pos + 1;
                buf[pos] = (byte) (c >> 8);
                pos = next + 1;
                buf[next] = (byte) c;
                index = max;
            } while (max < count);

            out.out.write(buf, 0, pos);
        }
    }

    public CharStringValue(char[] chars) {
        super();
        this.chars = chars;
    }

    @Override
    public String getLabel() {
        return new String(this.chars);
    }

    /**
     * Tag byte, plus the size of the length field, plus two bytes per char: 3 chars give 1 +
     * encodedSize(6) + 6.
     */
    @Override
    public int encodedLength() {
        return 1 + Asn1Length.encodedSize(this.chars.length * 2) + this.chars.length * 2;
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
