package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Payment message built from PaymentData. Rgid and PIData are serialized under explicit Gson
 * names.
 */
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
        // Only the card number, method, scheme and product are copied; every other card field is
        // null.
        cardInfo = new CardDetails(data.cardNumber, null, null, data.cardMethod, data.cardScheme, data.cardProduct, null, null, null, null, null);
        merchantInfo = new CardInfo(data.merchantName, null, data.merchantAddress, data.merchantCode);
        rgid = data.rgid;
        PaymentMethod paymentMethod;
        // The payment method is chosen by transactionType ordinal. Ordinals 0, 3 and anything past
        // 7 fall back to DEFAULT.
        switch (data.transactionType.ordinal()) {
            case 1: paymentMethod = PaymentMethod.CARD; break;
            case 2: paymentMethod = PaymentMethod.CASH; break;
            case 4: paymentMethod = PaymentMethod.ALIPAY; break;
            case 5: paymentMethod = PaymentMethod.ECOM; break;
            case 6: paymentMethod = PaymentMethod.DYNAMIC_QR; break;
            case 7: paymentMethod = PaymentMethod.M_VISA; break;
            default:
                paymentMethod = PaymentMethod.DEFAULT;
        }
        TransactionMeta.Builder metaBuilder = new TransactionMeta.Builder();
        metaBuilder.source = data.source;
        metaBuilder.tid = data.terminal.id;
        metaBuilder.reference = data.reference;
        // The middle request argument is always null here; only the method and metadata are
        // filled.
        piData = new TransactionRequest(
                paymentMethod,
                null,
                metaBuilder.build()
        );
    }

}
