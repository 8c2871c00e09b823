package ixrarex.payment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes its parts with "DL" encodings as a constructed element with tag 8.
 */
public class DerSequence extends Asn1External {

    /**
     * Initializes a new instance of the class.
     * @param value a builder holding the element parts.
     */
    public DerSequence(ElementList value) {
        super(value);
    }

    /**
     * Initializes a new instance of the class.
     */
    public DerSequence(ObjectIdentifier scheme, Asn1Reference objectIdentifier, Asn1Primitive tag, int reason, Asn1Primitive holdInstruction) {
        super(scheme, objectIdentifier, tag, reason, holdInstruction);
    }

    /**
     * Writes the encoding of the current element to the given stream.
     * @param derOut a stream to write to.
     * @param typeFlag a flag passed on to the stream.
     * @throws IOException if failed to encode the element.
     */
    @Override
    public void encodeTo(Asn1OutputStream derOut, boolean typeFlag) throws IOException {
        // The parts are gathered in a buffer first because the outer element is written in one
        // call with its complete content.
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        if (identifier != null) {
            bOut.write(identifier.getEncodedAs("DL"));
        }
        // Parts that are null are skipped, so optional parts add no bytes.
        if (reference != null) {
            bOut.write(reference.getEncodedAs("DL"));
        }
        if (descriptor != null) {
            bOut.write(descriptor.getEncodedAs("DL"));
        }
        // The content always goes last, wrapped in a tagged object numbered by tagNumber.
        bOut.write(new TaggedObject(true, tagNumber, content).getEncodedAs("DL"));
        // 32 selects the constructed form; 8 is the tag number named in the class comment.
        derOut.writeEncoded(typeFlag, 32, 8, bOut.toByteArray());
    }

    /**
     * Calculates a content length.
     * @return a content length.
     */
    @Override
    public int encodedLength() throws IOException {
        // The length is measured on a full encoding and is not cached, so each call repeats the
        // encoding work.
        return getEncoded().length;
    }

    /**
     * Returns the current element.
     * @return this instance.
     */
    @Override
    public Asn1Primitive toDLObject() {
        return this;
    }
}//class DerSequence
