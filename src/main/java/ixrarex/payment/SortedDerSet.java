/*
 * Encodes an ASN.1 SET in DER form: tag byte 49, the content length, then each element converted
 * to its DER primitive and written through a DER stream. The summed element length is cached in
 * cachedEncodedLength on first use and never reset, so it relies on the elements staying fixed
 * afterwards. encodedLength and encode share that cache.
 */
package ixrarex.payment;

import java.io.IOException;

public class SortedDerSet extends Asn1SetBase {
    /**
     * -1 means the content length has not been computed yet.
     */
    public int cachedEncodedLength = -1;

    public SortedDerSet() {
    }

    public SortedDerSet(Source encodable) {
        super(encodable);
    }

    public SortedDerSet(Source[] asn1Encodables) {
        super(asn1Encodables, true);
    }

    public SortedDerSet(boolean isSorted, Source[] objs) {
        super(isSorted, objs);

        if (!isSorted) {
            // The sorted flag is required; false throws, but only after the base constructor has
            // run.
            throw new IllegalStateException("DERSet elements should always be in sorted order");
        }
    }

    @Override
    public Asn1Primitive toDlForm() {
        return this;
    }

    @Override
    public Asn1Primitive toDerForm() {
        return isSorted ? this : super.toDerForm();
    }

    public final int computeContentLength() throws IOException {
        if (cachedEncodedLength < 0) {
            int contentLength = 0;
            for (int i = 0, count = elements.length; i < count; ++i) {
                contentLength += elements[i].toPrimitive().toDerForm().encodedLength();
            }
            cachedEncodedLength = contentLength;
        }
        return cachedEncodedLength;
    }

    @Override
    public int encodedLength() throws IOException {
        int contentLength = computeContentLength();
        // One tag byte, the size of the length field, then the content; e.g. if encodedSize gives
        // 1 for 10 content bytes, the total is 12.
        return 1 + Asn1Length.encodedSize(contentLength) + contentLength;
    }

    @Override
    public void encode(Asn1OutputStream asn1Out, boolean withTag) throws IOException {
        if (withTag) {
            // SET tag with the constructed bit
            asn1Out.out.write(49);
        }

        // Elements are written through the DER stream so nested values are also DER encoded, while
        // the length goes to the outer stream.
        Asn1OutputStream db = asn1Out.derStream();

        int count = elements.length;
        int i = 0;
        // small sets are converted once and the computed length is cached
        if (cachedEncodedLength < 0 && count <= 16) {
            Asn1Primitive[] reps = new Asn1Primitive[count];
            int contentLength = 0;
            for (int i1 = 0; i1 < count; ++i1) {
                reps[i1] = elements[i1].toPrimitive().toDerForm();
                contentLength += reps[i1].encodedLength();
            }
            cachedEncodedLength = contentLength;
            asn1Out.writeLength(contentLength);
            while (i < count) {
                reps[i++].encode(db, true);
            }
        } else {
            // Larger or already cached sets convert each element again while writing, since the
            // converted forms are not kept.
            asn1Out.writeLength(computeContentLength());
            while (i < count) {
                elements[i++].toPrimitive().toDerForm().encode(db, true);
            }
        }
    }
}
