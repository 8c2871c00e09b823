/*
 * Orders NamedItem objects by the natural String order of their name fields.
 */
package ixrarex.payment;

import java.util.Comparator;

public final class ByNameComparator implements Comparator {

    public static final ByNameComparator INSTANCE = new ByNameComparator();

    @Override
    public final int compare(Object o, Object o1) {
        return ((NamedItem) o).name.compareTo(((NamedItem) o1).name);
    }
}
