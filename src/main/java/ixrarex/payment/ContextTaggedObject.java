/*
 * A context-specific tagged ASN.1 object. With explicit tagging, the inner encoding is wrapped in
 * this tag and a length of its own. With implicit tagging, the inner content is written under this
 * tag in place of its own tag.
 */
package ixrarex.payment;

import java.io.IOException;

public class ContextTaggedObject extends Asn1TaggedObject {

    public ContextTaggedObject(boolean explicit, int tagNumber, Source source) {
        super(explicit, tagNumber, source);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        Asn1Primitive primitive = source.toPrimitive();
        // 160 marks a constructed context-specific tag, 128 a primitive one
        int tag = !explicit && !primitive.isConstructed() ? 128 : 160;
        out.writeTag(withTag, tag, tagNumber);
        if (explicit) {
            // Only explicit tagging writes a length here; in the implicit case, the inner encode
            // with withTag false supplies the length after this tag.
            out.writeLength(primitive.encodedLength());
        }
        // explicit doubles as withTag, so the inner tag is written only when tagging is explicit.
        primitive.encode(out.derStream(), explicit);
    }

    @Override
    public int encodedLength() throws IOException {
        int depth = source.toPrimitive().encodedLength();
        if (explicit) {
            return Asn1Length.sizeOfTag(tagNumber) + Asn1Length.encodedSize(depth) + depth;
        } else {
            // The inner tag octet is dropped because this tag replaces it: inner length 5 with
            // sizeOfTag 1 gives 1 + 4 = 5.
            --depth;
            return Asn1Length.sizeOfTag(tagNumber) + depth;
        }
    }

    @Override
    public boolean isConstructed() {
        return explicit || source.toPrimitive().isConstructed();
    }

    @Override
    public Asn1Primitive toDerForm() {
        return this;
    }

    @Override
    public Asn1Primitive toDlObject() {
        return this;
    }
}
