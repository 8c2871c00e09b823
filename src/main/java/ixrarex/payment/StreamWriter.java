package ixrarex.payment;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Поток вывода ASN.1, который записывает примитивы через их кодировщик.
 */
public class StreamWriter extends Asn1OutputStream {

    public StreamWriter(OutputStream out) {
        super(out);
    }

    /** {@inheritDoc} */
    @Override
    public Asn1OutputStream derStream() {
        return this;
    }

    /** Writes the primitive in its DER form. */
    public void encode(Asn1Primitive primitive, boolean withTag) throws IOException {
        // The primitive's DER form writes its bytes back into this stream.
        primitive.toDerForm().encode(this, withTag);
    }
}
