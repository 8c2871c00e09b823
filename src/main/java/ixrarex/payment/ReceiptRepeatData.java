package ixrarex.payment;

import java.util.List;

/**
 * What a repeated fiscal receipt printed: its lines and the transaction it belongs to.
 */
public class ReceiptRepeatData extends SelectionModel {
    public ReceiptRepeatData(List<String> lines, TransactionInfo transactionResult) {
        super(lines, transactionResult);
    }
}
