/*
 * SelectionModel subclass whose constructor ignores both arguments and passes two nulls upward.
 */
package ixrarex.payment;

import java.util.List;

public class ChoiceListModel extends SelectionModel {
    public ChoiceListModel(List<String> list, TransactionInfo transactionResult) {
        super(null, null);
    }
}
