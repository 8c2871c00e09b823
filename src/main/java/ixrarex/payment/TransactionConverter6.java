/*
 * Maps ResponseData to a TransactionRecord whose builder takes this converter's precision and
 * signed flag. The operation type is chosen by ordinal, and the details are copied into a
 * ReceiptInfo with several fields explicitly left null. Null input gives null.
 */
package ixrarex.payment;

public class TransactionConverter6 implements Mapper<ResponseData, TransactionRecord> {

    /**
     * Passed to every TransactionRecord.Builder this converter creates; both are public and can
     * change between map calls.
     */
    public int precision;
    public boolean signed;

    @Override
    public TransactionRecord map(ResponseData responseData) {
        if (responseData == null) {
            return null;
        }

        TransactionRecord.Builder builder = new TransactionRecord.Builder(precision, signed);
        builder.approved = responseData.approved;
        builder.type = mapOperationType(responseData.operationType);
        builder.amount = responseData.amount;
        builder.receiptNumber = responseData.receiptNumber;
        builder.timestamp = responseData.timestamp;
        builder.receipt = mapReceiptInfo(responseData.details);
        // The ticket as the built-in printer reads it: its sign of settlement, goods and cash mark.
        builder.items = builder.type;
        // With no item container, TicketPayment is built with null.
        builder.payment = new TicketPayment(responseData.items != null ? responseData.items.items : null);
        builder.fiscal = responseData.cash;

        return builder.build();
    }

    private TransactionType4 mapOperationType(CardOperationType type) {
        // A null type gives a null record type. Ordinal 0 and any ordinal above 6 also give null,
        // and 5 and 6 both give REVERSAL; for example, ordinal 3 gives INCOMING_REFUND.
        if (type == null) return null;
        // cases are CardOperationType ordinals
        switch (type.ordinal()) {
            case 1:
                return TransactionType4.INCOMING;
            case 2:
                return TransactionType4.EXPENSE;
            case 3:
                return TransactionType4.INCOMING_REFUND;
            case 4:
                return TransactionType4.EXPENSE_REFUND;
            case 5:
            case 6:
                return TransactionType4.REVERSAL;
            default:
                return null;
        }
    }

    private ReceiptInfo mapReceiptInfo(TransactionDetails details) {
        // Null details still give an empty ReceiptInfo rather than null.
        if (details == null) {
            return new ReceiptInfo.Builder().build();
        }
        ReceiptInfo.Builder receiptInfoBuilder = new ReceiptInfo.Builder();
        receiptInfoBuilder.maskedPan = details.maskedPan;
        receiptInfoBuilder.expiryDate = details.expiryDate;
        receiptInfoBuilder.authCode = details.authCode;
        receiptInfoBuilder.cardSequence = details.cardSequence;
        // terminalId, merchantId, posEntry, cardholder, pan, track2, atc, cvm, issuerData and
        // unpredictableNumber are always null here, whatever the details hold.
        receiptInfoBuilder.terminalId = null;
        receiptInfoBuilder.merchantId = null;
        receiptInfoBuilder.currency = details.currency;
        receiptInfoBuilder.amountValue = details.amountValue;
        receiptInfoBuilder.accountType = details.accountType;
        receiptInfoBuilder.posEntry = null;
        receiptInfoBuilder.aid = details.aid;
        receiptInfoBuilder.applicationLabel = details.applicationLabel;
        receiptInfoBuilder.cardholder = null;
        receiptInfoBuilder.pan = null;
        receiptInfoBuilder.track2 = null;
        receiptInfoBuilder.arqc = details.arqc;
        receiptInfoBuilder.atc = null;
        receiptInfoBuilder.cvm = null;
        receiptInfoBuilder.cryptogram = details.cryptogram;
        receiptInfoBuilder.issuerData = null;
        receiptInfoBuilder.tvr = details.tvr;
        receiptInfoBuilder.unpredictableNumber = null;
        receiptInfoBuilder.terminalCountry = details.terminalCountry;
        receiptInfoBuilder.transactionDate = details.transactionDate;
        return receiptInfoBuilder.build();
    }

    public TransactionConverter6(int precision, boolean signed) {
        this.precision = precision;
        this.signed = signed;
    }
}
