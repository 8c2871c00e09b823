/*
 * Compares two strings by containment: 0 when the second contains the first, otherwise -1, never a
 * positive value.
 */
package ixrarex.payment;

import java.util.Comparator;

public final class ContainsComparator implements Comparator {
    public static final ContainsComparator INSTANCE = new ContainsComparator();

    @Override
    public final int compare(Object a, Object b) {
        return ((String) b).contains((String) a) ? 0 : -1;
    }
}
