package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/PaymentRegisterFailed")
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
        String merchant_txId = paymentRequest.requestId;
        String merchant_id = paymentRequest.merchantId;
        this.merchant = new SessionInfo(merchant_txId, merchant_id);

        Long amount_total = paymentRequest.amount;
        String amount_tips = paymentRequest.currency;
        this.amount = new AmountInfo(amount_total, amount_tips);


        // Unboxes timestamp, so a null timestamp throws NullPointerException.
        Long card_timestamp = Long.valueOf(paymentRequest.timestamp.longValue());
        PaymentType2 card_paymentType = paymentRequest.cardType;
        Boolean card_isRecurrent = paymentRequest.pinBased;
        Integer card_installmentsCount = paymentRequest.receiptNumber;
        String card_currency = paymentRequest.currency;
        String card_email = paymentRequest.customerEmail;
        this.card = new CardDetails(card_timestamp, card_paymentType, card_isRecurrent, card_installmentsCount, null, null, card_currency, card_email, null, null, null);

        String order_cardholderName = paymentRequest.customerName;
        Integer order_sequenceNumber = paymentRequest.batchNumber;
        // Local names do not match the request fields they read. The value passed is the field on
        // the right.
        String order_panSeqNumber = paymentRequest.approvalCode;
        String order_trackID = paymentRequest.posOperationId;
        String order_transactionId = paymentRequest.terminalId;
        this.order = new CardDataPayload(null, order_cardholderName, order_sequenceNumber, order_panSeqNumber, card_currency, order_trackID, order_transactionId, card_email);

        String payer_name = paymentRequest.customerName;
        String payer_phone = paymentRequest.phone;
        this.payer = new PayerDetails(payer_name, null, null, null, null, payer_phone, null);

        String terminal_entryMode = paymentRequest.cardNumber;
        String terminal_emvCustomerName = paymentRequest.expiryDate;
        String terminal_emvCardHash = paymentRequest.cardHolderJson;
        this.terminal = new CardInfo(terminal_entryMode, null, terminal_emvCustomerName, terminal_emvCardHash);

        OperationMode piData_paymentMethod;
        // Maps by ordinal, so reordering PaymentType2 constants changes the result. Ordinals 0, 3
        // and above 7 give DEFAULT. A null payment type throws.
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
        CardResult transaction = new CardResult();
        // The card part carries the host's answer and the PIN block; the terminal part the
        // terminal the payment was made on.
        transaction.acd = paymentRequest.approvalCode;
        transaction.rrn = paymentRequest.rrn;
        transaction.pinData = paymentRequest.pinBlock;
        transaction.ksn = paymentRequest.ksn;
        transaction.terminalId = paymentRequest.terminalId;
        transaction.pinKsn = null;

        TerminalInformation payer = new TerminalInformation();
        payer.readerNumber = paymentRequest.terminalId;

        this.paymentInfo = new TransactionRequest(piData_paymentMethod, transaction, payer);
    }
}
