package ixrarex.payment;

import java.util.Enumeration;

/**
 * Holds a SignerInfo followed by a DerSignatureValue.
 */
public class PairSequence extends Asn1Encodable {
    public SignerInfo first;
    public DerSignatureValue second;

    public PairSequence(Asn1Sequence seq) {
        // Exactly two elements are required. The first is read as a SignerInfo and the second as
        // a DerSignatureValue, in that order.
        if (seq.size() != 2)
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());

        Enumeration e = seq.getObjects();

        first = SignerInfo.getInstance(e.nextElement());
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
            return new PairSequence(Asn1Sequence.getInstance(o));
        }

        return null;
    }

    @Override
    public Asn1Primitive toPrimitive() {
        // Elements are added in parsed order: first, then second.
        ElementList v = new ElementList(2);

        v.add(first);
        v.add(second);

        return new DerSetEncoder(v);
    }
}
