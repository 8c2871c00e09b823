package ixrarex.payment;

/**
 * The confirm step of a payment: the confirmation request (PaymentConfirmRequest) is built from
 * the operation's config and transaction, the payment type being how the money moved (the
 * config's payment system, with the card scheme it was paid through), and its answer goes to a
 * ResultHandler on the Location view. The refund factories built on it replace the create steps.
 */
public class PaymentRequestFactory<T extends Event> extends ConfirmationFlow<T, RequestContext> {

    public PaymentRequestFactory(TransactionResponse2 config, TransactionData5 transaction) {
        super(config, transaction);
    }

    /**
     * The merchant the outcome names replaces the configured one (and is kept on the transaction
     * as its phone and email, as the other confirm steps keep it).
     */
    @Override
    public RequestContext parseConfirmData(PaymentOutcome outcome) {
        if (outcome != null) {
            config.merchantId = outcome.merchantId;
            config.merchantName = outcome.merchantName;
            transaction.phone = outcome.merchantId;
            transaction.email = outcome.merchantName;
        }
        RequestContext.Builder builder = new RequestContext.Builder();
        builder.operationId = config.operationId;
        builder.amount = config.amount;
        builder.currencyCode = config.currencyCode;
        builder.description = config.description;
        builder.merchantId = config.merchantId;
        builder.merchantName = config.merchantName;
        builder.paymentMethod = config.paymentMethod;
        builder.paymentMethodCode = config.paymentMethod != null ? config.paymentMethod.code : null;
        builder.cardSchemeCode = transaction.cardSchemeCode;
        builder.transactionMerchantId = transaction.merchantId;
        builder.rrn = transaction.rrn;
        builder.authorizationId = transaction.authorizationId;
        builder.authorizationCode = transaction.authorizationCode;
        builder.authorisationResponseCode = transaction.authorisationResponseCode;
        builder.receiptNumber = transaction.receiptNumber;
        builder.terminalId = transaction.terminalId;
        builder.terminalReceipt = transaction.terminalReceipt;
        builder.responseText = config.responseText;
        String paymentType = config.paymentSystem != null ? config.paymentSystem.name() : PaymentMethod.UNKNOWN.name();
        builder.paymentType = new PaymentTypeHolder(paymentType,
                new PaymentSystem(transaction.cardSchemeCode, config.paymentSystemName));
        return new RequestContext(builder);
    }

    @Override
    public Class<? extends NamedContract> getRequestType() {
        return DefaultReversalInfo.class;
    }

    @Override
    public DataHandler buildHandler(T view) {
        return createTask(view);
    }

    /**
     * The request goes through createPresenter(Object), the step its subclasses (the refund
     * factories) override.
     */
    @Override
    public BaseMessage buildRequest(RequestContext context) {
        return createPresenter((Object) context);
    }

    /** The answer's handler: a ResultHandler on the Location view (others fail the cast). */
    public DataHandler createTask(Event view) {
        return new ResultHandler((Location) view, transaction);
    }

    public DataHandler createTaskFor(CardPaymentView view) {
        return createTask(view);
    }

    /** context must be a RequestContext. */
    public BaseMessage createPresenter(Object context) {
        return createPresenter((RequestContext) context);
    }

    public BaseMessage createPresenter(RequestContext context) {
        return createPresenterFromConfig(context);
    }

    /** A cash refund (REFUND, registered by PaymentRequestHandler2 as json/RefundRegister) is confirmed by json/RefundConfirm. */
    public BaseMessage createPresenterFromConfig(RequestContext context) {
        if (config.operationType == CardOperationType.REFUND) {
            return new RefundConfirmRequest(context);
        }
        return new PaymentConfirmRequest(context);
    }

    @Override
    public CallbackBase buildScreen(DataHandler handler) {
        return new ResponseHandler3(handler);
    }
}
