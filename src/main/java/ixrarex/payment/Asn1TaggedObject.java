package ixrarex.payment;

/**
 * A value under a context tag: the tag number, whether the tag is explicit (wrapping the inner
 * value with its own tag) or implicit (replacing it), and the inner value.
 */
public abstract class Asn1TaggedObject extends Asn1Primitive {

    public final boolean explicit;
    public final int tagNumber;
    public final Source source;

    public Asn1TaggedObject(boolean explicit, int tagNumber, Source source) {
        this.explicit = explicit;
        this.tagNumber = tagNumber;
        this.source = source;
    }

    /** The inner value. */
    public Asn1Primitive getBaseObject() {
        return source.toPrimitive();
    }

    /** The form that keeps the tag as it is, neither re-sorted nor re-encoded. */
    public Asn1Primitive toDlObject() {
        return this;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof Asn1TaggedObject)) {
            return false;
        }
        Asn1TaggedObject that = (Asn1TaggedObject) other;
        return tagNumber == that.tagNumber && explicit == that.explicit
                && getBaseObject().asn1Equals(that.getBaseObject());
    }

    @Override
    public int hashCode() {
        return tagNumber ^ (explicit ? 0x0F : 0xF0) ^ getBaseObject().hashCode();
    }
}
