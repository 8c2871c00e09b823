/*
 * Builds the body of a failed payment-registration report from a PaymentRegisterRequest. The
 * constructor copies request fields into six nested parts (merchant, amount, card, order, payer
 * and terminal) and a PIData section. PIData is a TransactionRequest that combines an operation
 * mode chosen from the card type with transaction and payer details assembled through their
 * builders. Several request fields feed more than one part; customerName, for example, goes into
 * order, payer, transaction and payer info.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/PaymentRegisterFailed ")
public class PaymentRegisterFailedMessage extends BaseMessage {
    @FieldSerialization
    private SessionInfo merchant;
    @FieldSerialization
    private AmountInfo amount;
    @FieldSerialization
    private CardDetails card;
    @FieldSerialization
    private CardDataPayload order;
    @FieldSerialization
    private PayerDetails payer;
    @FieldSerialization
    private CardInfo terminal;
    @FieldSerialization
    @SerializedName("PIData")
    public TransactionRequest paymentInfo;

    public PaymentRegisterFailedMessage(PaymentRegisterRequest paymentRequest) {
        // Merchant part: requestId and merchantId.
        String merchant_txId = paymentRequest.requestId;
        String merchant_id = paymentRequest.merchantId;
        this.merchant = new SessionInfo(merchant_txId, merchant_id);

        // Amount part: amount and currency.
        Long amount_total = paymentRequest.amount;
        String amount_tips = paymentRequest.currency;
        this.amount = new AmountInfo(amount_total, amount_tips);


        // Unboxes timestamp, so a null timestamp throws NullPointerException.
        Long card_timestamp = Long.valueOf(paymentRequest.timestamp.longValue());
        // Besides the timestamp, the card part takes card type, pinBased, receiptNumber, currency
        // and customerEmail; the null arguments leave its other slots empty.
        PaymentType2 card_paymentType = paymentRequest.cardType;
        Boolean card_isRecurrent = paymentRequest.pinBased;
        Integer card_installmentsCount = paymentRequest.receiptNumber;
        String card_currency = paymentRequest.currency;
        String card_email = paymentRequest.customerEmail;
        this.card = new CardDetails(card_timestamp, card_paymentType, card_isRecurrent, card_installmentsCount, null, null, card_currency, card_email, null, null, null);

        // The order part reuses the currency and email already read for the card part.
        String order_cardholderName = paymentRequest.customerName;
        Integer order_sequenceNumber = paymentRequest.batchNumber;
        String order_panSeqNumber = paymentRequest.approvalCode;
        String order_trackID = paymentRequest.posOperationId;
        String order_transactionId = paymentRequest.terminalId;
        this.order = new CardDataPayload(null, order_cardholderName, order_sequenceNumber, order_panSeqNumber, card_currency, order_trackID, order_transactionId, card_email);

        String payer_name = paymentRequest.customerName;
        String payer_phone = paymentRequest.phone;
        this.payer = new PayerDetails(payer_name, null, null, null, null, payer_phone, null);

        // The terminal part is built from cardNumber, expiryDate and cardHolderJson.
        String terminal_entryMode = paymentRequest.cardNumber;
        String terminal_emvCustomerName = paymentRequest.expiryDate;
        String terminal_emvCardHash = paymentRequest.cardHolderJson;
        this.terminal = new CardInfo(terminal_entryMode, null, terminal_emvCustomerName, terminal_emvCardHash);

        OperationMode piData_paymentMethod;
        // Chooses the operation mode by the card type's ordinal, so the result depends on the
        // declaration order of PaymentType2. Ordinals 0, 3 and any above 7 fall to DEFAULT; for
        // example, ordinal 6 gives DYNAMIC_QR. A null card type throws here.
        switch (card_paymentType.ordinal()) {
            case 5:
                piData_paymentMethod = OperationMode.ECOM;
                break;
            case 7:
                piData_paymentMethod = OperationMode.M_VISA;
                break;
            case 6:
                piData_paymentMethod = OperationMode.DYNAMIC_QR;
                break;
            case 2:
                piData_paymentMethod = OperationMode.CASH;
                break;
            case 1:
                piData_paymentMethod = OperationMode.CARD;
                break;
            case 4:
                piData_paymentMethod = OperationMode.ALIPAY;
                break;
            default:
                piData_paymentMethod = OperationMode.DEFAULT;
                break;
        }
        TransactionInfo.Builder transactionBuilder = new TransactionInfo.Builder();

        transactionBuilder.cardholderName = paymentRequest.customerName;
        Integer piData_sequenceNumber = paymentRequest.batchNumber;
        // batchNumber becomes text, and a null stays null rather than becoming the string "null".
        transactionBuilder.sequenceNumber = piData_sequenceNumber != null ? piData_sequenceNumber.toString() : null;
        transactionBuilder.currency = paymentRequest.currency;

        transactionBuilder.authCode = paymentRequest.approvalCode;


        transactionBuilder.rrn = paymentRequest.rrn;
        transactionBuilder.orderId = paymentRequest.posOperationId;
        transactionBuilder.pinData = paymentRequest.pinBlock;
        transactionBuilder.ksn = paymentRequest.ksn;
        transactionBuilder.terminalId = paymentRequest.terminalId;
        // pinBased must be non-null here, though it is passed through as is above.
        transactionBuilder.recurring = paymentRequest.pinBased.toString();
        transactionBuilder.cvv = paymentRequest.cvv;
        transactionBuilder.email = paymentRequest.customerEmail;

        // pinKsn here and the payer email below are set to null explicitly.
        transactionBuilder.pinKsn = null;

        transactionBuilder.merchantCategory = paymentRequest.merchantCategory;
        transactionBuilder.terminalIdCode = paymentRequest.terminalIdCode;

        transactionBuilder.transactionTime = paymentRequest.transactionTime;


        TransactionInfo transaction = transactionBuilder.build();

        PayerInfo.Builder payerBuilder = new PayerInfo.Builder();
        payerBuilder.payerCode = paymentRequest.payerCode;
        payerBuilder.payerName = paymentRequest.customerName;
        payerBuilder.payerPhone = paymentRequest.phone;
        payerBuilder.payerId = paymentRequest.payerId;
        payerBuilder.email = null;

        PayerInfo payer = payerBuilder.build();

        // PIData combines the chosen mode with the built transaction and payer info.
        this.paymentInfo = new TransactionRequest(piData_paymentMethod, transaction, payer);
    }
}
