/*
 * Orders SortItem objects by ascending order field: orders 3 and 7 give 3 - 7 = -4, so 3 comes
 * first.
 */
package ixrarex.payment;

import java.util.Comparator;

public class FieldComparator implements Comparator {
    public FieldComparator(SortOptions sortOptions) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        SortItem sortItem = (SortItem) obj;
        SortItem sortItem2 = (SortItem) obj2;
        return sortItem.order - sortItem2.order;
    }
}
