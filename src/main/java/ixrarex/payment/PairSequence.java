package ixrarex.payment;

import java.util.Enumeration;

/**
 * Holds a SignerEntry followed by a DerSignatureValue.
 */
public class PairSequence extends Asn1Encodable {
    public SignerEntry first;
    public DerSignatureValue second;

    public PairSequence(EncodedSequence seq) {
        // Exactly two elements are required. The first is read as a SignerEntry and the second as
        // a DerSignatureValue, in that order.
        if (seq.size() != 2)
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());

        Enumeration e = seq.getObjects();

        first = SignerEntry.getInstance(e.nextElement());
        second = DerSignatureValue.getInstance(e.nextElement());
    }

    /**
     * Returns the same instance if it is already parsed and null for null. Otherwise o is parsed
     * as a sequence.
     */
    public static PairSequence getInstance(Object o) {
        if (o instanceof PairSequence) {
            return (PairSequence)o;
        } else if (o != null) {
            return new PairSequence(EncodedSequence.getInstance(o));
        }

        return null;
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        // Elements are added in parsed order: first, then second.
        ElementList v = new ElementList(2);

        v.add(first);
        v.add(second);

        return new DerSetEncoder(v);
    }
}
