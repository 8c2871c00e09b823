package ixrarex.payment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base of the objects that have an ASN.1 form; two of them are equal when their forms are.
 */
public abstract class Asn1Encodable implements Source {

    /**
     * The encoding of this object's ASN.1 form.
     */
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        toPrimitive().encode(new Asn1OutputStream(bytes), true);
        return bytes.toByteArray();
    }

    @Override
    public int hashCode() {
        return toPrimitive().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Source)) {
            return false;
        }
        return toPrimitive().asn1Equals(((Source) other).toPrimitive());
    }
}
