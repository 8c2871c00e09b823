package ixrarex.payment;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

/**
 * Writes ASN.1 encodings: identifier octets, definite lengths and contents.
 */
public class Asn1OutputStream {
    public final OutputStream out;

    public Asn1OutputStream(OutputStream out) {
        this.out = out;
    }

    /**
     * Writes a definite length: one octet below 128, else 0x80 plus the number of length octets,
     * then the length big-endian.
     */
    public void writeLength(int length) throws IOException {
        if (length > 127) {
            int size = 1;
            int val = length;
            while ((val >>>= 8) != 0) {
                size++;
            }
            out.write((byte) (size | 0x80));
            for (int i = (size - 1) * 8; i >= 0; i -= 8) {
                out.write((byte) (length >> i));
            }
        } else {
            out.write((byte) length);
        }
    }

    /**
     * Writes the identifier octets for flags (class and constructed bits) and tag number, when
     * withTag is set. Tag numbers above 30 take the high-tag-number form.
     */
    public void writeTag(boolean withTag, int flags, int tagNo) throws IOException {
        if (!withTag) {
            return;
        }
        if (tagNo < 31) {
            out.write(flags | tagNo);
        } else {
            out.write(flags | 0x1f);
            if (tagNo < 128) {
                out.write(tagNo);
            } else {
                byte[] stack = new byte[5];
                int pos = stack.length;
                stack[--pos] = (byte) (tagNo & 0x7F);
                do {
                    tagNo >>= 7;
                    stack[--pos] = (byte) (tagNo & 0x7F | 0x80);
                } while (tagNo > 127);
                out.write(stack, pos, stack.length - pos);
            }
        }
    }

    /** Writes a value of a universal tag with the given contents. */
    public void writeEncoded(boolean withTag, int tag, byte[] contents) throws IOException {
        if (withTag) {
            out.write(tag);
        }
        writeLength(contents.length);
        out.write(contents);
    }

    /** The same as writeEncoded(withTag, tag, contents). */
    public void writeTagged(boolean withTag, int tag, byte[] contents) throws IOException {
        writeEncoded(withTag, tag, contents);
    }

    public void writeEncoded(boolean withTag, int flags, int tagNo, byte[] contents) throws IOException {
        writeTag(withTag, flags, tagNo);
        writeLength(contents.length);
        out.write(contents);
    }

    /** Writes each element of the enumeration (Source values) with its tag. */
    public void writeElements(Enumeration elements) throws IOException {
        while (elements.hasMoreElements()) {
            ((Source) elements.nextElement()).toPrimitive().encode(this, true);
        }
    }

    /**
     * Writes a constructed value in indefinite-length form: the tag, 0x80, the elements and two
     * zero octets.
     */
    public void writeElements(boolean withTag, int tag, Source[] elements) throws IOException {
        if (withTag) {
            out.write(tag);
        }
        out.write(0x80);
        for (Source element : elements) {
            element.toPrimitive().encode(this, true);
        }
        out.write(0x00);
        out.write(0x00);
    }

    /** The stream for values that must be written in DER; this one writes definite lengths. */
    public Asn1OutputStream derStream() {
        return this;
    }
}
