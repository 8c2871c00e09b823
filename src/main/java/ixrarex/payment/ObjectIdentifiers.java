package ixrarex.payment;

import java.util.Objects;

public interface ObjectIdentifiers {

    /**
     * Declared first because interface fields are initialized in textual order and both creator
     * methods read it; requireNonNull fails fast if that order changes.
     */
    static ObjectIdentifier rootOid = new ObjectIdentifier("1.3.101");

    public static final ObjectIdentifier ed25519Oid = createEd25519Oid();

    // The identifiers under 110 and 111 are created and interned but not kept.
    static ObjectIdentifier createEd25519Oid() {
        Objects.requireNonNull(rootOid);
        new ObjectIdentifier(rootOid, "110").intern();
        Objects.requireNonNull(rootOid);
        new ObjectIdentifier(rootOid, "111").intern();
        Objects.requireNonNull(rootOid);
        return new ObjectIdentifier(rootOid, "112").intern();
    }

    public static final ObjectIdentifier signatureOid = createSignatureOid();

    static ObjectIdentifier createSignatureOid() {
        Objects.requireNonNull(rootOid);
        return new ObjectIdentifier(rootOid, "113").intern();
    }
}
