package ixrarex.payment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An ASN.1 SEQUENCE in DER: the constructed tag 0x30, a definite length and each element in its
 * own DER form, in the given order.
 */
public class DerSetEncoder extends Asn1SequenceBase {
    /** The content length, computed on first use; the elements must not change after that. */
    public int cachedContentLength = -1;

    public DerSetEncoder(ElementList elementList) {
        super(elementList);
    }

    public DerSetEncoder(Source[] elements) {
        super(elements);
    }

    public final int computeContentLength() throws IOException {
        if (cachedContentLength < 0) {
            int contentLength = 0;
            for (Source element : elements) {
                contentLength += element.toPrimitive().toDerForm().encodedLength();
            }
            cachedContentLength = contentLength;
        }
        return cachedContentLength;
    }

    @Override
    public int encodedLength() throws IOException {
        int contentLength = computeContentLength();
        return 1 + Asn1Length.encodedSize(contentLength) + contentLength;
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        if (withTag) {
            out.out.write(0x30);
        }
        out.writeLength(computeContentLength());
        for (Source element : elements) {
            element.toPrimitive().toDerForm().encode(out, true);
        }
    }

    /**
     * The whole encoding (tag, length and content). The form asked for ("DER", "DL" or "BER")
     * gives the same bytes, since this sequence is always written in DER.
     */
    public byte[] encode(String encoding) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        encode(new Asn1OutputStream(bytes), true);
        return bytes.toByteArray();
    }

    @Override
    public Asn1Primitive toDerForm() {
        return this;
    }
}
