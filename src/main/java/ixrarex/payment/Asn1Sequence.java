/*
 * Represents an ASN.1 SEQUENCE. getInstance accepts an existing sequence, or a Source whose
 * primitive is one, and rejects anything else. Encoding writes the elements under tag 48 (0x30),
 * and encodedLength sums the element lengths with the framing octets.
 */
package ixrarex.payment;

import java.io.IOException;

public class Asn1Sequence extends Asn1SequenceBase {

    public Asn1Sequence() {
    }

    public Asn1Sequence(Source element) {
        super(element);
    }

    public Asn1Sequence(ElementList elementList) {
        super(elementList);
    }

    /**
     * The sequence that obj is or encodes; null gives null.
     */
    public static Asn1Sequence getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Sequence) {
            return (Asn1Sequence) obj;
        }
        if (obj instanceof Source) {
            Asn1Primitive primitive = ((Source) obj).toPrimitive();
            if (primitive instanceof Asn1Sequence) {
                return (Asn1Sequence) primitive;
            }
        }
        // A Source whose primitive is not a sequence also ends up here.
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeElements(withTag, 48, this.elements);
    }

    @Override
    public int encodedLength() throws IOException {
        int len = 2;
        // Example: two elements of 3 octets each give 2 + 6 + 2 = 10 octets.
        for (int i = 0; i < elements.length; i++) {
            len += elements[i].toPrimitive().encodedLength();
        }
        // two more octets after the contents
        return len + 2;
    }
}
