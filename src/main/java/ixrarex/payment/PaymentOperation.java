package ixrarex.payment;

public class PaymentOperation extends ReversalOperation
{
    public PaymentOperation(ModuleRegistry ctx, DisconnectHelper terminal, TransactionResponse2 cfg, TransactionData5 session, LocationHelper locationHelper)
    {
        super(ctx, terminal, cfg, session, locationHelper, new PaymentRegisterSender(terminal, cfg, session, BaseStateHandler.findCachedEntry(ctx, cfg.cacheKey)), new SessionPresenterFactory(terminal, cfg, session));
        // Assigned after super returns, so anything the superclass constructor runs still sees the
        // previous originalCardNumber.
        session.originalCardNumber = cfg.signature;
    }

    @Override
    public void onClosed(TransactionEvent info)
    {
        // A register-failed message goes out only for PAYMENT, once the first Generate AC and the
        // offline transaction have both completed. Every other case goes straight to
        // completeClose.
        if (config.operationType == TransactionType2.PAYMENT)
        {
            CardReaderProcessState cactx = info.processState;
            if (cactx != null && cactx.firstGenerateAcCompleted)
            {
                if (cactx.offlineTransactionCompleted)
                {
                    CvmType3 outcomeCvm = (CvmType3) new OutcomeCvmMapper().map(cactx.outcomeCvm);
                    TransactionResponse2 cfg = config;
                    // Stays null when the mapper yields no CvmType3, and it is passed on as
                    // null.
                    Boolean isPinRequired = outcomeCvm != null ? outcomeCvm.isPinBased() : null;

                    PaymentRegisterRequest.Builder builder = new PaymentRegisterRequest.Builder();
                    builder.retrievalReference = cfg.retrievalReference;
                    builder.stan = cfg.stan;
                    builder.merchantId = cfg.merchantId;
                    builder.terminalId = cfg.terminalId;
                    builder.applicationLabel = cfg.applicationLabel;
                    builder.cardId = cfg.isPinRequired();
                    builder.pan = cfg.card.pan;
                    builder.cardHolder = cfg.cardHolderName;
                    builder.applicationPan = cfg.cardMask;
                    builder.rawPaymentData = cfg.rawPaymentData;
                    builder.terminalVerificationResult = cfg.terminalVerificationResult;
                    builder.cryptogram = info.cryptogram;
                    builder.cryptogramHolder = (String) new JsonMapper().map(cfg.cardHolder);
                    builder.transactionCertificate = cfg.transactionCertificate;
                    builder.maskedPan = AppUtils.maskPan(cfg.cardNumber);
                    builder.posOperationId = cfg.posOperationId;
                    builder.amount = cfg.approvalCode;
                    builder.authorizationId = cfg.authorizationId;
                    builder.currencyNumericCode = cfg.currencyNumericCode;
                    builder.transactionSum = cfg.transactionSum;
                    // Date, time and timezone offset are taken when the session closes.
                    builder.apiDateAndTime = AppUtils.currentDateTimeStamp();
                    builder.timezoneOffset = AppUtils.currentTimezoneOffset();
                    builder.cardType = PaymentType2.CARD;
                    builder.appVersion = cfg.rrn;
                    builder.requiredRoute2 = cfg.amountInfo;
                    builder.mobileEci = cfg.track1;
                    builder.response = cfg.errorCode;
                    builder.amountInfo = cfg.pinBlock;
                    builder.additionalInfo = cfg.additionalInfo;
                    builder.mobileSessionId = isPinRequired;
                    builder.receiptNumber = cfg.cardItems;
                    builder.parentAgentId = cfg.operationType;
                    PaymentRegisterRequest request = new PaymentRegisterRequest(builder, null);
                    // The reply goes to a no-op callback, so nothing here reacts to it.
                    send(new PaymentRegisterFailedMessage(request), new CallbackAdapter(NoOpCallback2.INSTANCE));
                }
            }
        }
        // Runs on every path, after the optional send has been issued.
        completeClose(info);
    }

    @Override
    public boolean isCardReadAllowed()
    {
        // Card reading is limited to PAYMENT.
        return config.operationType == TransactionType2.PAYMENT;
    }

    @Override
    public boolean requiresSignature()
    {
        // Only a CANCEL on a non-null terminal whose isMode is true requires a signature.
        if (config.operationType != TransactionType2.CANCEL) return false;
        else {
            DisconnectHelper terminal = this.terminal;
            return terminal != null && terminal.isMode();
        }
    }

    @Override
    public void onApproved(TransactionEvent info)
    {
        // The status is built from config, session and the approval event, and the reply goes to
        // handleResponse.
        PaymentStatusData data = AppUtils.toRequestData(config, session, info);
        send(new PaymentStatusModel(data), new CallbackAdapter(this::handleResponse));
    }
}
