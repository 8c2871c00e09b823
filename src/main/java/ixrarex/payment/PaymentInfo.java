/*
 * Base message built from a PaymentData. The constructor splits its fields into account, amount,
 * card, merchant and rgid parts. It derives the PIData request from the transaction type, the
 * source, the terminal id and the reference. rgid and piData carry the Gson SerializedName names
 * Rgid and PIData.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public abstract class PaymentInfo extends BaseMessage {
    @FieldSerialization
    private SessionInfo accountInfo;
    @FieldSerialization
    private AmountInfo amountInfo;
    @FieldSerialization
    private CardDetails cardInfo;
    @FieldSerialization
    private CardInfo merchantInfo;
    @FieldSerialization
    @SerializedName("Rgid")
    private Integer rgid;
    @FieldSerialization
    @SerializedName("PIData")
    public TransactionRequest piData;

    public PaymentInfo(PaymentData data) {
        accountInfo = new SessionInfo(data.accountNumber, data.accountName);
        amountInfo =  new AmountInfo(data.amount, data.currency);
        // Only the card's number, method, scheme and product are filled; the other card slots are
        // null.
        cardInfo = new CardDetails(data.cardNumber, null, null, data.cardMethod, data.cardScheme, data.cardProduct, null, null, null, null, null);
        merchantInfo = new CardInfo(data.merchantName, null, data.merchantAddress, data.merchantCode);
        rgid = data.rgid;
        OperationMode paymentMethod;
        // Ordinals 1, 2, 4, 5, 6 and 7 map to CARD, CASH, ALIPAY, ECOM, DYNAMIC_QR and M_VISA;
        // ordinals 0, 3 and any other fall to DEFAULT.
        switch (data.transactionType.ordinal()) {
            case 1: paymentMethod = OperationMode.CARD; break;
            case 2: paymentMethod = OperationMode.CASH; break;
            case 4: paymentMethod = OperationMode.ALIPAY; break;
            case 5: paymentMethod = OperationMode.ECOM; break;
            case 6: paymentMethod = OperationMode.DYNAMIC_QR; break;
            case 7: paymentMethod = OperationMode.M_VISA; break;
            default:
                paymentMethod = OperationMode.DEFAULT;
        }
        TransactionMeta.Builder metaBuilder = new TransactionMeta.Builder();
        metaBuilder.source = data.source;
        metaBuilder.tid = data.terminalId;
        metaBuilder.reference = data.reference;
        piData = new TransactionRequest(
                paymentMethod,
                null,
                metaBuilder.build()
        );
    }

}
