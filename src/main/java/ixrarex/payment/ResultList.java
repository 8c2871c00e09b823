/*
 * A list that starts out holding one totals item and also keeps that item as firstItem.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class ResultList extends ArrayList<TransactionTotals> {
    public final TransactionTotals firstItem;

    public ResultList(ReportFragment reportFragment, final TransactionTotals item) {
        super();
        firstItem = item;
        this.add(item);
    }
}
