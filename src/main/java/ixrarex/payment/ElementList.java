/*
 * Growable array of Source elements with copy-on-write. toArray may return the internal array
 * itself and marks it shared. The next add then copies before writing, so an array already handed
 * out never changes.
 */
package ixrarex.payment;

import java.util.Objects;

public class ElementList {
    /**
     * Zero-length array shared by empty lists; add never writes into it, since its capacity always
     * forces a new array.
     */
    public static final Source[] EMPTY = new Source[0];

    public Source[] elements;
    public int count;
    public boolean elementsShared;

    public ElementList(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("'initialCapacity' must not be negative");
        }

        this.elements = initialCapacity == 0 ? EMPTY : new Source[initialCapacity];
        this.count = 0;
        this.elementsShared = false;
    }

    public static Source[] cloneOrEmpty(Source[] rs) {
        return rs.length < 1 ? EMPTY : rs.clone();
    }

    public void add(Source element) {
        Objects.requireNonNull(element, "'element' cannot be null");

        Source[] originalElements = elements;
        int originalCapacity = originalElements.length;
        int minCapacity = count + 1;

        boolean copyOnWrite = elementsShared;
        boolean expand = minCapacity > originalCapacity;

        if (copyOnWrite | expand) {
            // Grows to about 1.5 times the needed size, but never below the current length. Count
            // 4 at capacity 4 gives max(4, 5 + 2) = 7, while a shared array of 10 holding 3 keeps
            // 10.
            int newCapacity = Math.max(originalElements.length, minCapacity + (minCapacity >> 1));
            Source[] copy = new Source[newCapacity];
            System.arraycopy(elements, 0, copy, 0, count);
            elements = copy;
            elementsShared = false;
        }

        elements[count] = element;
        count = minCapacity;
    }

    public Source get(int index) {
        if (index < count) {
            return elements[index];
        }
        throw new ArrayIndexOutOfBoundsException(index + " >= " + count);
    }

    public Source[] toArray() {
        switch (count) {
            case 0:
                return EMPTY;
            default:
                if (elements.length == count) {
                    // The caller now holds the internal array, so the next add copies it.
                    elementsShared = true;
                    return elements;
                }
                Source[] copy = new Source[count];
                System.arraycopy(elements, 0, copy, 0, count);
                return copy;
        }
    }
}
