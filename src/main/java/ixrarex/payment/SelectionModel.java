package ixrarex.payment;

import java.util.List;

/**
 * What a print job printed: its lines and the transaction it belongs to. Either may be null when
 * the job reports neither.
 */
public abstract class SelectionModel {
    public final List<String> lines;
    public final TransactionInfo transactionResult;

    public SelectionModel(List<String> lines, TransactionInfo transactionResult) {
        this.lines = lines;
        this.transactionResult = transactionResult;
    }
}
