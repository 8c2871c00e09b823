package ixrarex.payment;

import java.util.List;

/**
 * What the fiscal module check before an operation ends with: whether the module is ready, and the
 * tax systems it offers for the receipt (null when it names none). A presenter asks the user to
 * pick one when there are several.
 */
public class FiscalCheckResult {

    public final boolean success;

    public final List<TaxSystem> items;

    public FiscalCheckResult(boolean success, List<TaxSystem> items) {
        this.success = success;
        this.items = items;
    }
}
