package ixrarex.payment;

import java.util.List;

/**
 * What a fiscal document the cashbox made printed: its lines, if reported, and the transaction
 * read back from its check.
 */
public class PrintDetails extends SelectionModel {
    public PrintDetails(List<String> lines, TransactionInfo transactionResult) {
        super(lines, transactionResult);
    }
}
