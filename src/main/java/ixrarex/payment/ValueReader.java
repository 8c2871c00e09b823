/*
 * Source of ASN.1 primitives, one per readValue call; reading may fail with IOException.
 */
package ixrarex.payment;

import java.io.IOException;

public interface ValueReader {

    public abstract Asn1Primitive readValue() throws IOException;
}
