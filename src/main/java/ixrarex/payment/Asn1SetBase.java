package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * An ASN.1 SET: an unordered collection of values. Its DER form holds the elements sorted by their
 * DER encodings (unsigned, byte by byte); isSorted tells whether elements already are in that order.
 * The set keeps its own copy of the elements, so sorting them in place changes no caller's array.
 */
public abstract class Asn1SetBase extends Asn1Primitive {
    public final Source[] elements;
    public boolean isSorted;

    public Asn1SetBase() {
        this.elements = ElementList.EMPTY;
        this.isSorted = true;
    }

    public Asn1SetBase(Source element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        this.elements = new Source[] {element};
        this.isSorted = true;
    }

    /** A set of a copy of the given elements, sorted into DER order when doSort is set. */
    public Asn1SetBase(Source[] elements, boolean doSort) {
        if (elements == null) {
            throw new NullPointerException("'elements' cannot be null");
        }
        Source[] copy = ElementList.cloneOrEmpty(elements);
        if (doSort && copy.length >= 2) {
            sort(copy);
        }
        this.elements = copy;
        this.isSorted = doSort || copy.length < 2;
    }

    /** A set of the given elements as they are; isSorted says whether they are in DER order. */
    public Asn1SetBase(boolean isSorted, Source[] elements) {
        this.elements = ElementList.cloneOrEmpty(elements);
        this.isSorted = isSorted;
    }

    /** The DER form: this set, its elements sorted into DER order first if they are not yet. */
    @Override
    public Asn1Primitive toDerForm() {
        if (!isSorted) {
            sort(elements);
            isSorted = true;
        }
        return this;
    }

    /** The definite-length form; the DER form is one. */
    public Asn1Primitive toDlForm() {
        return toDerForm();
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    /** Two sets are equal when their DER forms hold equal elements in the same order. */
    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof Asn1SetBase)) {
            return false;
        }
        Asn1SetBase that = (Asn1SetBase) other.toDerForm();
        Asn1SetBase self = (Asn1SetBase) toDerForm();
        if (that.elements.length != self.elements.length) {
            return false;
        }
        for (int i = 0; i < self.elements.length; i++) {
            Asn1Primitive p1 = self.elements[i].toPrimitive();
            Asn1Primitive p2 = that.elements[i].toPrimitive();
            if (p1 != p2 && !p1.asn1Equals(p2)) {
                return false;
            }
        }
        return true;
    }

    /** Independent of the elements' order, as a set's equality is. */
    @Override
    public int hashCode() {
        int hc = elements.length + 1;
        for (Source element : elements) {
            hc += element.toPrimitive().toDerForm().hashCode();
        }
        return hc;
    }

    private static void sort(Source[] values) {
        final byte[][] encodings = new byte[values.length][];
        Integer[] order = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            encodings[i] = derEncoding(values[i]);
            order[i] = i;
        }
        Arrays.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return compareUnsigned(encodings[a], encodings[b]);
            }
        });
        Source[] copy = values.clone();
        for (int i = 0; i < values.length; i++) {
            values[i] = copy[order[i]];
        }
    }

    private static byte[] derEncoding(Source value) {
        try {
            return value.toPrimitive().toDerForm().getEncoded();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot encode object added to SET", e);
        }
    }

    private static int compareUnsigned(byte[] a, byte[] b) {
        int length = Math.min(a.length, b.length);
        for (int i = 0; i < length; i++) {
            int x = a[i] & 0xFF;
            int y = b[i] & 0xFF;
            if (x != y) {
                return x - y;
            }
        }
        return a.length - b.length;
    }
}
