package ixrarex.payment;

/**
 * Confirm step that builds a PaymentConfirmRequest from the shared config and transaction.
 */
public class SessionPresenterFactory extends ConfirmationFlow {
    public final DisconnectHelper mapper;

    public SessionPresenterFactory(DisconnectHelper mapper, TransactionResponse2 config, TransactionData5 transaction) {
        super(config, transaction);
        this.mapper = mapper;
    }

    @Override
    public Class<? extends NamedContract> getRequestType() {
        return DefaultReversalInfo.class;
    }

    /**
     * Bridge overload; an argument that is not a RequestContext throws ClassCastException.
     */
    @Override
    public BaseMessage buildRequest(Object o) {
        return buildRequest((RequestContext) o);
    }

    public BaseRefundRequest buildRequest(RequestContext requestContext) {
        return new PaymentConfirmRequest(requestContext);
    }

    @Override
    public Object parseConfirmData(PaymentOutcome paymentOutcome) {
        if (paymentOutcome != null) {
            this.config.merchantId = paymentOutcome.merchantId;
            this.config.merchantName = paymentOutcome.merchantName;
            this.transaction.phone = paymentOutcome.merchantId;
            this.transaction.email = paymentOutcome.merchantName;
            // Receipt text is copied only when the card's verification includes a signature.
            if (this.config.outcomeCvm != null && this.config.outcomeCvm.isSignatureBased()) {
                this.config.receiptText = paymentOutcome.receiptText;
                this.transaction.signature = paymentOutcome.receiptText;
            }
        }

        RequestContext.Builder extras = new RequestContext.Builder();
        extras.operationId = this.config.operationId;
        extras.amount = this.config.amount;
        extras.currencyCode = this.config.currencyCode;
        extras.description = this.config.description;
        extras.merchantId = this.config.merchantId;
        extras.merchantName = this.config.merchantName;
        extras.receiptText = this.config.receiptText;
        extras.paymentMethodCode = this.config.paymentMethod != null ? this.config.paymentMethod.code : null;
        String cardSchemeCode = this.transaction.cardSchemeCode;
        // A missing card scheme is sent as an empty string, while the other missing fields stay
        // null.
        if (cardSchemeCode == null) {
            cardSchemeCode = "";
        }
        extras.cardSchemeCode = cardSchemeCode;
        extras.rrn = this.transaction.rrn;
        extras.transactionMerchantId = this.transaction.merchantId;
        extras.receiptNumber = this.transaction.receiptNumber;
        extras.authorizationId = this.transaction.authorizationId;
        extras.authorizationCode = this.transaction.authorizationCode;
        extras.terminalId = this.transaction.terminalId;
        extras.terminalReceipt = this.transaction.terminalReceipt;
        extras.authorisationResponseCode = this.transaction.authorisationResponseCode;
        extras.paymentMethod = this.config.paymentMethod;
        // Null when the card has no verification outcome, rather than false; a PIN verifies the
        // card holder.
        extras.cardHolderVerified = this.config.outcomeCvm != null ? Boolean.valueOf(this.config.outcomeCvm.isPinBased()) : null;
        extras.paymentType = new PaymentTypeHolder(PaymentType2.CARD);
        extras.responseText = this.config.responseText;
        return new RequestContext(extras);
    }

    @Override
    public DataHandler buildHandler(Event event) {
        // The event must be a TransactionView, or the cast throws. The confirm answer is handled as
        // the other confirm steps handle it (ResultHandler).
        return new ResultHandler((TransactionView) event, this.transaction);
    }


    @Override
    public CallbackBase buildScreen(DataHandler session) {
        return new ResponseHandler3(session);
    }

}
