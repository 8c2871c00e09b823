/*
 * Singleton comparator that uses the first argument's compareTo. A non-Comparable o1 throws
 * ClassCastException and a null o1 throws NullPointerException.
 */
package ixrarex.payment;

import java.util.Comparator;

public final class ObjectComparator implements Comparator<Object> {

    public final static ObjectComparator INSTANCE = new ObjectComparator();

    @Override
    public int compare(Object o1, Object o2) {
        return ((Comparable) o1).compareTo(o2);
    }
}
