/*
 * Keeps an ASN.1 sequence's elements in an array set once by a constructor, and gives their count,
 * indexed access, an enumeration, equality and a hash. Equality and hashing use each element's
 * primitive form, so sequences built from different Source objects match when their values match
 * one by one, in order.
 */
package ixrarex.payment;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An ASN.1 SEQUENCE: an ordered list of values. Subclasses choose the encoding.
 */
public abstract class Asn1SequenceBase extends Asn1Primitive {
    public final Source[] elements;

    public Asn1SequenceBase() {
        this.elements = ElementList.EMPTY;
    }

    public Asn1SequenceBase(Source element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        this.elements = new Source[] {element};
    }

    public Asn1SequenceBase(ElementList elementList) {
        if (elementList == null) {
            throw new NullPointerException("'elementList' cannot be null");
        }
        this.elements = elementList.toArray();
    }

    /** A sequence of a copy of the given elements, in their order. */
    public Asn1SequenceBase(Source[] elements) {
        if (elements == null) {
            throw new NullPointerException("'elements' cannot be null");
        }
        // Cloned so that later writes to the caller's array leave this sequence unchanged.
        this.elements = elements.clone();
    }

    public int size() {
        return elements.length;
    }

    public Source getObjectAt(int index) {
        return elements[index];
    }

    public Enumeration getObjects() {
        // Each call returns a new enumeration with its own position, starting at the first
        // element.
        return new Enumeration() {
            private int pos = 0;

            @Override
            public boolean hasMoreElements() {
                return pos < elements.length;
            }

            @Override
            public Object nextElement() {
                if (pos < elements.length) {
                    return elements[pos++];
                }
                throw new NoSuchElementException();
            }
        };
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof Asn1SequenceBase)) {
            return false;
        }
        Asn1SequenceBase that = (Asn1SequenceBase) other;
        if (that.size() != size()) {
            return false;
        }
        for (int i = 0; i < elements.length; i++) {
            Asn1Primitive p1 = elements[i].toPrimitive();
            Asn1Primitive p2 = that.elements[i].toPrimitive();
            // The same primitive instance counts as equal without a deep comparison; otherwise the
            // element's asn1Equals decides.
            if (p1 != p2 && !p1.asn1Equals(p2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the count and folds in the elements from last to first, so order matters:
        // for hashes a and b of two elements the result is ((2*257)^b)*257^a, in wrapping int
        // arithmetic.
        int hc = elements.length;
        for (int i = elements.length - 1; i >= 0; i--) {
            hc *= 257;
            hc ^= elements[i].toPrimitive().hashCode();
        }
        return hc;
    }
}
