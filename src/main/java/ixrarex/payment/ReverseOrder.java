/*
 * Comparator that sorts Comparable values in descending order, shared through one singleton
 * instance.
 */
package ixrarex.payment;

import java.util.Comparator;

public final class ReverseOrder implements Comparator
{
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    @Override
    public int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        ParamChecks.checkParameterNotNull(a, "a");
        ParamChecks.checkParameterNotNull(b, "b");
        // Swapping the operands reverses natural order: compare(1, 2) returns 2.compareTo(1), a
        // positive value, so 2 sorts before 1.
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return Comparator.<Comparable<Object>>naturalOrder();
    }
}
