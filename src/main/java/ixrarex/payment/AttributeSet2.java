/*
 * Wraps an ASN.1 set of values as an encodable object whose primitive form is the set itself. It
 * can be built from an existing EncodableSet, from one identifier and value pair, or from an array
 * of TypeAndValue, and the last two are stored as a SortedDerSet. getFirst returns null for an
 * empty set, while getValues converts every element.
 */
package ixrarex.payment;

public class AttributeSet2 extends Asn1Encodable {
    public EncodableSet values;

    public TypeAndValue getFirst() {
        Source[] elements = this.values.elements;
        return elements.length == 0 ? null : TypeAndValue.from(elements[0]);
    }

    public TypeAndValue[] getValues() {
        int length = this.values.elements.length;
        TypeAndValue[] typeAndValues = new TypeAndValue[length];
        for (int i = 0; i != length; i++) {
            typeAndValues[i] = TypeAndValue.from(this.values.elements[i]);
        }
        return typeAndValues;
    }

    public AttributeSet2(EncodableSet values) {
        this.values = values;
    }

    public AttributeSet2(ObjectIdentifier objectIdentifier, Source source) {
        // The identifier and value go into a two-slot list in that order before being encoded as a
        // sorted DER set.
        ElementList elementList = new ElementList(2);
        elementList.add(objectIdentifier);
        elementList.add(source);
        this.values = new SortedDerSet(new DerSetEncoder(elementList));
    }

    public AttributeSet2(TypeAndValue[] typeAndValues) {
        this.values = new SortedDerSet(typeAndValues);
    }

    @Override
    public Asn1Primitive toPrimitive() {
        return this.values;
    }
}
