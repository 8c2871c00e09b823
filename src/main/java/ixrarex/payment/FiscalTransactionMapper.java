package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterFiscalTransactionData;
import m4bank.ru.fiscalprinterlibrary.enums.CalculationSign;

/**
 * A ticket (TransactionRecord) as the Bluetooth fiscal printer's fiscal transaction: its amount,
 * the direction of its money (income and a payout's return come in, a payout and an income's
 * return go out; an annulment has none), its receipt number and whether it was approved.
 */
public class FiscalTransactionMapper implements Mapper<TransactionRecord, PrinterFiscalTransactionData> {

    @Override
    public PrinterFiscalTransactionData map(TransactionRecord ticket) {
        if (ticket == null) {
            return null;
        }
        CalculationSign sign = null;
        if (ticket.type == TransactionType4.INCOMING || ticket.type == TransactionType4.EXPENSE_REFUND) {
            sign = CalculationSign.INCOMING;
        } else if (ticket.type == TransactionType4.EXPENSE || ticket.type == TransactionType4.INCOMING_REFUND) {
            sign = CalculationSign.WITHDRAWAL;
        }
        return new PrinterFiscalTransactionData.Builder()
                .currencyAmount(ticket.amount != null ? ticket.amount : 0L)
                .calculationSign(sign)
                .docNumber(ticket.receiptNumber)
                .approved(Boolean.TRUE.equals(ticket.approved))
                .build();
    }
}
