package ixrarex.payment;

/**
 * Registers the refund whose card was read (SessionController3): the refunded operation's RRN, the
 * card read, the amount and its currency go to the server as a card refund's register message
 * (RefundRegister; OriginalRefundRegister for a refund to the original operation, as SessionFactory
 * then confirms it), and the answer is handled as a card register's (PaymentRegisterHandler).
 */
public class SessionStepFactory extends PaymentRegisterSender {

    public SessionStepFactory(DisconnectHelper device, TransactionResponse2 transaction, TransactionData5 session) {
        super(device, transaction, session, null);
    }

    @Override
    public void onResult(TransactionView location) {
        // location must be a PaymentRegisterView; any other type throws ClassCastException.
        PaymentRegisterView register = (PaymentRegisterView) location;

        RefundOperationData data = new RefundOperationData();
        data.operatorLogin = transaction.login;
        data.sessionToken = transaction.sessionId;
        CurrencyFormatData currency = transaction.terminal;
        data.currencyCode = currency != null && currency.code != null ? String.valueOf(currency.code) : transaction.currencyCode;
        data.currencyExponent = currency != null ? currency.exponent : null;
        data.amount = transaction.amount;
        data.paymentType = PaymentType2.CARD;
        data.rrn = transaction.rrn;
        data.cardMask = HexUtils2.maskPan(transaction.pan);
        data.cardExpiry = transaction.expiryDate;
        data.cardHolder = transaction.cardHolderName;
        data.cardType = transaction.paymentSystemName;
        data.approvalCode = transaction.approvalCode;
        data.posEntryMode = transaction.paymentMethod != null ? transaction.paymentMethod.code : null;
        data.operationDate = session.transactionDate.getTime();
        // No contacts are given for the card refund's receipt: it is printed.
        data.receiptMode = ReceiptType.PAPER;
        data.deviceId = transaction.deviceId;
        data.merchantName = session.firmTitle;
        data.merchantAddress = session.firmAddress;
        data.merchantInn = session.firmInn;
        data.terminalName = session.terminalName;
        BaseMessage request = transaction.receipt == TransactionMode.ORIGINAL
                ? new OriginalRefundRegister(data) : new RefundRegisterRequest2(data);

        PaymentRegisterHandler event = new PaymentRegisterHandler(view, transaction, session, register);
        HexUtils2.logTick("A RefundRegister request was sent");
        RequestManager.instance.send(request, PaymentRegisterResponse.class, new CallbackAdapter(event));
    }
}
