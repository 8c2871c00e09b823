/*
 * Immutable holder of reconciliation operation items and two flags; the list reference is kept as
 * given, without copying.
 */
package ixrarex.payment;

import java.util.List;

public class PayoutRequestData {

    public final List<ReconciliationOperationData> items;
    public final boolean flagB;
    public final boolean flagC;

    public PayoutRequestData(List<ReconciliationOperationData> items, boolean flagB, boolean flagC) {
        this.items = items;
        this.flagB = flagB;
        this.flagC = flagC;
    }
}
