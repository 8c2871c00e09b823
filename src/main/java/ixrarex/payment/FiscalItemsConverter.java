package ixrarex.payment;

import ru.fenvavo.wangposprinterlibrary.enums.PrinterOperationType;

/**
 * A ticket's fiscal operation kind as the built-in (WangPOS) printer's sign of settlement:
 * income, its return, outcome (a payout) and its return. An annulment has no sign of its own and
 * gives null, as does null.
 */
public class FiscalItemsConverter implements Converter3<TransactionType4, PrinterOperationType> {

    @Override
    public PrinterOperationType convert(TransactionType4 type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case INCOMING:
                return PrinterOperationType.INCOME;
            case INCOMING_REFUND:
                return PrinterOperationType.INCOME_RETURN;
            case EXPENSE:
                return PrinterOperationType.OUTCOME;
            case EXPENSE_REFUND:
                return PrinterOperationType.OUTCOME_RETURN;
            default:
                return null;
        }
    }
}
