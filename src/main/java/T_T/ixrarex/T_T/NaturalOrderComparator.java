/*
 * Compares two objects with their own compareTo, after casting both to Comparable and passing each
 * to ParamChecks.notNull. reversed does not wrap this comparator; it returns the shared
 * ReverseOrder instance.
 */
package T_T.ixrarex.T_T;

import java.util.Comparator;

import ixrarex.payment.ParamChecks;
import ixrarex.payment.ReverseOrder;

/**
 * Natural-order comparator; the shared INSTANCE holds no state.
 */
public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(Object obj, Object obj2) {
        // An argument that is not Comparable fails here with ClassCastException, before the null
        // checks run.
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        ParamChecks.notNull(comparable, "a");
        ParamChecks.notNull(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.INSTANCE;
    }
}
