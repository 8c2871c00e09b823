/*
 * Payment variant of ReversalOperation. It wires a PaymentRegisterSender and a
 * SessionPresenterFactory into the base class and overrides its hooks. When a PAYMENT closes and
 * the reader state reports both firstGenerateAcCompleted and offlineTransactionCompleted, onClosed
 * posts a PaymentRegisterFailedMessage before the base close logic runs. onApproved posts a
 * PaymentStatusModel, and handleResponse then either completes or declines the transaction.
 */
package ixrarex.payment;

public class PaymentOperation extends ReversalOperation
{
    public PaymentOperation(ModuleRegistry ctx, DisconnectHelper terminal, TransactionResponse2 cfg, TransactionData5 session, LocationHelper locationHelper)
    {
        // findCachedEntry runs once, at construction, for cfg.cardType, so the sender keeps that
        // entry for the whole operation.
        super(ctx, terminal, cfg, session, locationHelper, new PaymentRegisterSender(terminal, cfg, session, BaseStateHandler.findCachedEntry(ctx, cfg.cardType)), new SessionPresenterFactory(terminal, cfg, session));
        // Assigned after super returns, so anything the superclass constructor reads from the
        // session sees the value from before this assignment.
        session.originalCardNumber = cfg.signature;
    }

    @Override
    public void onClosed(TransactionEvent info)
    {
        // Only PAYMENT operations post a registration here; every other type goes straight to
        // super.onClosed.
        if (settings.operationType == CardOperationType.PAYMENT)
        {
            CardReaderProcessState cactx = info.processState;
            // A null processState skips the registration, as does a close before the first
            // generate AC step finished.
            if (cactx != null && cactx.firstGenerateAcCompleted)
            {
                if (cactx.offlineTransactionCompleted)
                {
                    CvmType3 outcomeCvm = new OutcomeCvmMapper().apply(cactx.outcomeCvm);
                    TransactionResponse2 cfg = settings;
                    // Stays null when the mapper yields no CvmType3, and it is passed on as
                    // null.
                    Boolean isPinRequired = outcomeCvm != null ? outcomeCvm.isPinBased() : null;

                    // Almost every field comes from the settings; the cryptogram alone comes from
                    // the close event.
                    PaymentRegisterRequest.Builder builder = new PaymentRegisterRequest.Builder();
                    builder.reference = cfg.reference;
                    builder.stan = cfg.stan;
                    builder.merchantId = cfg.merchantId;
                    builder.terminalId = cfg.terminalId;
                    builder.applicationLabel = cfg.applicationLabel;
                    // pinRequired comes from the settings, while pinBased comes from the CVM the
                    // reader reported, so the two can differ.
                    builder.pinRequired = cfg.isPinRequired();
                    builder.pan = cfg.pan;
                    builder.customerName = cfg.cardHolderName;
                    builder.cardMask = cfg.cardMask;
                    builder.rawPaymentData = cfg.rawPaymentData;
                    builder.terminalVerificationResult = cfg.terminalVerificationResult;
                    builder.cryptogram = info.cryptogram;
                    builder.cardHolderJson = (String) new JsonConverter().toJson(cfg.cardHolder);
                    builder.transactionCertificate = cfg.transactionCertificate;
                    builder.maskedPan = HexUtils2.maskPan(cfg.cardNumber);
                    builder.posOperationId = cfg.posOperationId;
                    builder.approvalCode = cfg.approvalCode;
                    builder.authorizationId = cfg.authorizationId;
                    builder.currency = cfg.currencyNumericCode;
                    builder.amount = cfg.transactionSum;
                    // The time fields record the moment of closing, not the moment of approval.
                    builder.timestamp = System.currentTimeMillis();
                    builder.currentDateTimeStamp = HexUtils2.currentDateTimeStamp();
                    builder.currentTimezoneOffset = HexUtils2.currentTimezoneOffset();
                    builder.cardType = PaymentType2.CARD;
                    builder.rrn = cfg.rrn;
                    builder.readerModel = cfg.amountInfo;
                    builder.track1 = cfg.track1;
                    builder.errorCode = cfg.errorCode;
                    builder.pinBlock = cfg.pinBlock;
                    builder.additionalInfo = cfg.additionalInfo;
                    builder.pinBased = isPinRequired;
                    builder.items = cfg.cardItems;
                    builder.transactionType = cfg.operationType;
                    // Not confirmed (PaymentRegisterRequest unboxes it: it must be set).
                    builder.confirmed = false;
                    PaymentRegisterRequest request = new PaymentRegisterRequest(builder, null);
                    // The no-op callback means the result of this post is not acted on, and close
                    // handling continues at once.
                    postEvent(new PaymentRegisterFailedMessage(request), new CallbackAdapter(NoOpCallback2.INSTANCE));
                }
            }
        }
        // Runs on every path, after any registration has been posted.
        super.onClosed(info);
    }

    @Override
    public boolean checkTransactionDetails()
    {
        return settings.operationType == CardOperationType.PAYMENT;
    }

    @Override
    public boolean requiresSignature()
    {
        // Only a CANCEL can need a signature, and only when deps is non-null and reports isMode; a
        // null deps gives false.
        if (settings.operationType != CardOperationType.CANCEL) return false;
        else {
            DisconnectHelper terminal = this.deps;
            return terminal != null && terminal.isMode();
        }
    }

    @Override
    public void onApproved(TransactionEvent info)
    {
        // The request data combines the settings, the session transaction and the approval event;
        // handleResponse receives the host's answer.
        TransactionRequest data = HexUtils2.toRequestData(settings, transaction, info);
        postEvent(new PaymentStatusModel(data), new CallbackAdapter(this::handleResponse));
    }

    /**
     * The host's answer to the approved payment's status: a confirmed payment completes as an
     * approved one; any other answer declines it with the server's error.
     */
    public void handleResponse(TypedRequest response)
    {
        if (response.status == AuthResult2.SUCCESSFUL)
        {
            completeApprovedTransaction();
        }
        else
        {
            // The server's message and code are carried into the decline, which also wraps the
            // current transaction in a SessionError.
            PaymentError error = (PaymentError) PaymentError.ofServer(response.message, response.code);
            internalHandler.declineWith(error, new SessionError(transaction, null));
        }
    }
}
