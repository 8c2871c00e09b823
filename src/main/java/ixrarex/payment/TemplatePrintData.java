package ixrarex.payment;

import java.util.List;

/**
 * What a template print printed: its lines and the transaction it belongs to.
 */
public class TemplatePrintData extends SelectionModel {
    public TemplatePrintData(List<String> lines, TransactionInfo transactionResult) {
        super(lines, transactionResult);
    }
}
