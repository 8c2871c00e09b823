/*
 * Encodes an octet string in BER constructed, indefinite-length form. The full content is always
 * kept as one byte array. On output, that content is written as a run of primitive sub-strings
 * closed by two end-of-contents octets. The sub-strings are either the ones given to the array
 * constructor or, when built from raw bytes, slices of at most chunkSize bytes. Both encode and
 * encodedLength walk getObjects, so the pieces they count and write are the same.
 */
package ixrarex.payment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class Asn1BerOctetString extends OctetStringValue3 {
    /**
     * Null when built from a plain byte array; getObjects then slices bytes instead of returning
     * stored pieces.
     */
    public final OctetStringValue3[] subs;
    public final int chunkSize;

    public Asn1BerOctetString(byte[] string) {
        super(string);
        subs = null;
        chunkSize = 1000;
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        Enumeration e = getObjects();
        if (withTag) {
            // 36 is 0x24: the universal OCTET STRING tag 0x04 with the constructed bit 0x20 set.
            out.out.write(36);
        }
        // A 0x80 length octet means indefinite length, so the content has to be closed by the two
        // zero octets written after the elements.
        out.out.write(0x80);
        out.writeElements(e);
        out.out.write(0x00);
        out.out.write(0x00);
    }


    public Asn1BerOctetString(OctetStringValue3[] octEntries) throws IOException {
        // The pieces' bytes are joined so the inherited bytes field holds the whole value, as it
        // does for the raw-bytes constructor.
        super(concatOctets(octEntries));
        subs = octEntries;
        chunkSize = 1000;
    }

    private static byte[] concatOctets(OctetStringValue3[] octEntries) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        for (int i = 0; i != octEntries.length; i++) {
            try {
                bOut.write(octEntries[i].bytes);
            } catch (IOException e) {
                throw new IllegalArgumentException("exception converting octets " + e.toString());
            }
        }
        return bOut.toByteArray();
    }

    @Override
    public int encodedLength() throws IOException {
        Enumeration e = getObjects();
        int length = 0;
        while (e.hasMoreElements()) {
            length += ((Source) e.nextElement())
                    .toPrimitive().encodedLength();
        }
        // The extra 2 + 2 covers the tag octet and the 0x80 length octet, plus the two
        // end-of-contents zeros.
        return length + 2 + 2;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }


    public Enumeration getObjects() {
        if (subs == null) {
            return new Enumeration() {
                private int offset = 0;

                @Override
                public boolean hasMoreElements() {
                    return offset < bytes.length;
                }

                @Override
                public Object nextElement() {
                    if (offset < bytes.length) {
                        // Each slice takes whatever is smaller, the remaining bytes or chunkSize,
                        // so 2500 bytes give slices of 1000, 1000 and 500.
                        int length = Math.min(bytes.length - offset, chunkSize);
                        byte[] ostr = new byte[length];
                        System.arraycopy(bytes, offset, ostr, 0, ostr.length);
                        offset += length;
                        return new RawBytesValue(ostr);
                    } else {
                        throw new NoSuchElementException();
                    }
                }
            };
        } else {
            return new Enumeration() {
                private int offset = 0;

                public boolean hasMoreElements() {
                    return offset < subs.length;
                }

                public Object nextElement() {
                    if (offset < subs.length) {
                        // Returns the stored pieces themselves, in array order.
                        return subs[offset++];
                    } else {
                        throw new NoSuchElementException();
                    }
                }
            };
        }
    }
}
