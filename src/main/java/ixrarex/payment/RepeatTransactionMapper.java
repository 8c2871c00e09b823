package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterRepeatTransactionData;

/**
 * A transaction the Bluetooth fiscal printer prints again (TransactionModel): its id and, from its
 * details, its receipt number, amount and date.
 */
public class RepeatTransactionMapper implements Mapper<TransactionModel, PrinterRepeatTransactionData> {

    @Override
    public PrinterRepeatTransactionData map(TransactionModel transaction) {
        if (transaction == null) {
            return null;
        }
        TransactionDetailsModel details = transaction.details;
        PrinterRepeatTransactionData.Builder builder = new PrinterRepeatTransactionData.Builder()
                .transactionId(transaction.id);
        if (details != null) {
            builder.docNumber(details.receiptNumber)
                    .currencyAmount(details.amount != null ? details.amount : 0L)
                    .docDate(details.date);
        }
        return builder.build();
    }
}
