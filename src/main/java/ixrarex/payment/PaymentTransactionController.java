/*
 * Runs a contactless card payment as a TransactionSession in three stages. startReading builds a
 * ReadCardDto from the terminal context and starts an NFC read on the processor's executor.
 * startKernel then produces either an offline result or an online PIN request. onAuthResponse
 * turns the host reply into issuer data for card completion. completeTransaction maps the final
 * status to approval or decline. The processor, cast to ValueHolder7, carries the session state,
 * executor and PIN controller between these steps, and errors from any step go through
 * handleError.
 */
package ixrarex.payment;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Map;
import java.util.Objects;

/**
 * TransactionData5 controller for payment operations.
 */
public class PaymentTransactionController extends TransactionSession<PaymentSessionData> {

    /**
     * Shared with the scheduler and cast to ValueHolder7 at each step to reach its activity,
     * executor, session state and PIN controller.
     */
    public final EventMarker processor;
    public final Supplier2<ResponseHolder> callback;
    /**
     * Built around the same processor and used for aborts, decline handling and completion tasks.
     */
    public final PaymentController scheduler;

    public PaymentTransactionController(EventMarker processor, Supplier2<ResponseHolder> callback) {
        super(EmvCardData::new, new PaymentStepFactory(), new PaymentResultMapper());
        this.processor = processor;
        this.callback = callback;
        this.scheduler = new PaymentController(processor);
    }

    @Override
    public void startReading(Activity activity) {
        TerminalContext currentContext = terminalContext;

        // Each read replaces any previous session with a new EmvCardData, seeded with the BIN
        // range and PAN masking data from the context.
        session = new EmvCardData(currentContext.binRangePaymentSystemDataList,
                currentContext.maskPanConfigurationData);

        // The converted capabilities supply the TTQ, TPM capabilities, enhanced reader
        // capabilities and ninth-tag support that are set on the DTO below.
        ImmutableRecord builderContext = new CapabilitiesConverter(currentContext.transactionType).map(currentContext);

        String additionalTerminalCapabilities = currentContext.additionalTerminalCapabilities;
        String merchantCategoryCode = currentContext.merchantCategoryCode;
        String countryCode = currentContext.countryCode;
        String terminalType = currentContext.terminalTypeHex;

        // define receipt printer variant
        TransactionType4 checkPrinter = TransactionType4.INCOMING;

        // Categories with ordinal 2 or 3 switch the type to INCOMING_REFUND, and every other
        // category keeps INCOMING. The chosen value is later saved as sessionState.printer.
        int category = OperationCategory.of(currentContext.transactionType).ordinal();
        if (category == 2 || category == 3) {
            checkPrinter = TransactionType4.INCOMING_REFUND;
        }

        // With no encryption keys configured the holder is empty, and the DTO key stays null.
        Object keyHolder = DialogUtils.optionalOf(currentContext.encryptionKeys).value;

        Key secretKey = keyHolder != null ? ((KeyConfig) keyHolder).key : null;


        Long terminalTransactionLimit = null;
        // The limit is parsed only when present; a non-numeric value throws NumberFormatException,
        // which is not caught here.
        if (currentContext.terminalTransactionLimit != null) {
            terminalTransactionLimit = Long.parseLong(currentContext.terminalTransactionLimit);
        }
        // The amount is required: "1500" parses to 1500, while a null or non-numeric amount throws
        // NumberFormatException.
        long amount = Long.parseLong(currentContext.amount);

        CurrencyCode3 currencyCode = CurrencyCode3.RUSSIAN_RUBBLE;
        String currencyCodeStr = currentContext.currency;
        // RUSSIAN_RUBBLE is kept when the currency is null, empty or not a number; a value such as
        // "643" is parsed to 643 and passed to CurrencyCode3.fromCode.
        if (currencyCodeStr != null && !currencyCodeStr.isEmpty()) {
            try {
                int currencyAlphabeticCode = Integer.parseInt(currencyCodeStr);
                currencyCode = CurrencyCode3.fromCode(currencyAlphabeticCode);
            } catch (NumberFormatException ex) {
                // in case of broken currency - use default one
            }
        }

        String terminalNameAndLocation = null;
        if (currentContext.merchantNameAndLocationAscii != null) {
            // The ASCII merchant name and location is passed to the reader as hex text.
            terminalNameAndLocation = DialogUtils.toHexString(currentContext.merchantNameAndLocationAscii);
        }

        // Falls back to 60000 ms, one minute, when the context has no card reading timeout.
        int cardReadTimeout = ByteArrayUtil.valueOrDefault(currentContext.cardReadingTimeoutMillis,
                60000).intValue();

        boolean ignorePinMessage = false;

        // Without profile data the PIN pad message is not ignored.
        SwipeSettings profileData = currentContext.terminalProfileData;
        if (profileData != null) {
            ignorePinMessage = profileData.ignorePinPadMessage;
        }

        //create DTO model
        ReadCardDto.ReadCardDtoBuilder dtoBuilder = new ReadCardDto.ReadCardDtoBuilder(amount, currencyCode, checkPrinter);
        dtoBuilder.additionalTerminalCapabilities = additionalTerminalCapabilities;
        dtoBuilder.merchantNameAndLocationHex = terminalNameAndLocation;
        dtoBuilder.terminalTransactionLimit = terminalTransactionLimit;
        dtoBuilder.key = secretKey;
        dtoBuilder.merchantCategoryCode = merchantCategoryCode;
        dtoBuilder.terminalCountryCode = countryCode;
        dtoBuilder.terminalType = terminalType;
        dtoBuilder.timeoutMillis = cardReadTimeout;
        dtoBuilder.ignorePinPadMessage = ignorePinMessage;
        dtoBuilder.ttq = builderContext.sixthPart;
        dtoBuilder.tpmCapabilities = builderContext.eighthPart;
        dtoBuilder.ninthTagSupport = builderContext.ninthPart;
        dtoBuilder.enhancedContactlessReaderCapabilities = builderContext.seventhPart;
        ReadCardDto readCardDto = new ReadCardDto(dtoBuilder);

        ReceiptMarker startListener = new ReceiptMarker() {};

        // Read failures go to handleError, which either declines offline or aborts the
        // transaction.
        ReadErrorListener errorListener = new ReadErrorListener() {
            @Override
            public void onError(ErrorData errorData) {
                handleError(errorData);
            }
        };

        // preparing and pre-saving processor data.
        ValueHolder7 processor = (ValueHolder7) this.processor;
        // The activity and a new NfcHelper are stored on the processor before the read task is
        // queued, so the task finds them there.
        processor.activity = activity;
        processor.nfcHelper = new NfcHelper(activity);

        // saving the encryption key and transaction type
        SessionState2 sessionState = processor.sessionState;
        // Saving the key and transaction type in the session state gives later steps the same
        // values the read used.
        sessionState.secretKey = readCardDto.key;
        sessionState.printer = readCardDto.transactionType;

        //run NFC read activity
        processor.executor.execute(new NfcReadTask(processor, readCardDto, errorListener, startListener), new ChainedFunction2(errorListener));
    }

    /**
     * Continues after the card read. With no card session it fails with START_TRANSACTION_ERROR. A
     * CVM other than ONLINE_PIN gives an offline result at once, while ONLINE_PIN first sends a
     * payment request through the PIN controller and adapts its answer. All three outcomes reach
     * the kernel success and error handlers through the processor's executor.
     */
    @Override
    public void startKernel() {
        KernelErrorListener errorListener = new KernelErrorListener() {
            @Override
            public void onError(ErrorData errorData) {
                handleError(errorData);
            }
        };

        ValueHolder7 processor = (ValueHolder7) this.processor;
        PinEntryController paymentController = processor.pinEntryController;
        SessionState2 sessionData = processor.sessionState;
        PinEntryService sessionTrackingRule = processor.trackingRule;
        // This check runs before any branch, so a missing PIN controller fails even on the offline
        // paths.
        Objects.requireNonNull(paymentController);

        Single processingOutcome;
        if (sessionData.cardSession == null) {
            Result3 failure = Result3.failure(new ErrorData(ErrorCode2.START_TRANSACTION_ERROR, ErrorCode5.START_TRANSACTION_ERROR));
            processingOutcome = new SingleValueObservable<>(failure);
        } else {
            OfflineResultFactory resultFactory = new OfflineResultFactory(sessionData);
            if (sessionData.cvmType != CvmResult.ONLINE_PIN) {
                // The offline result is created with null passed to the factory, because no PIN
                // request is made on this path.
                Result3 success = Result3.success(resultFactory.create(null));
                processingOutcome = new SingleValueObservable<>(success);
            } else {
                processingOutcome = paymentController.invoke(sessionTrackingRule, paymentController.buildPaymentRequest(sessionData))
                        .then(new PinResultAdapter(paymentController, resultFactory));
            }
        }

        //create callbacks that will react on payment events
        KernelSuccessHandler successHandler = new KernelSuccessHandler(processor, errorListener);
        KernelErrorHandler errorHandler = new KernelErrorHandler(processor, errorListener);
        processor.executor.subscribe(processingOutcome, new Single.ConsumerPair(successHandler, errorHandler));
    }

    /**
     * Builds issuer results from the host reply. When the options skip issuer processing it
     * finishes at once. Otherwise it hands the issuer data to the processor for card completion,
     * and a completion error is turned into completeTransaction with AuthResult.DECLINED.
     */
    @Override
    public void onAuthResponse(AuthResponse authResponse) {
        HostResponseMapper<IssuerResultsDto> responseAdapter = new ListHolder();
        IssuerResultsDto issuerResultsDto = null;

        if (authResponse != null) {
            Map<String, String> issuerTags = responseAdapter.mapResponse(authResponse, null);

            // authorization response code
            String authorizationCode = issuerTags.get("8A");
            // A value longer than two characters is taken as hex and decoded as ASCII, so "3030"
            // becomes "00", while a two-character code is kept as is. A missing 8A tag makes this
            // line throw NullPointerException.
            if (authorizationCode.length() > 2) {
                authorizationCode = new String(HexUtils2.hexToBytes(authorizationCode), StandardCharsets.US_ASCII);
            }
            // issuer authentication data
            String issuerAuthenticationData = issuerTags.get("91");
            String issuerScripts = "";
            // issuer script 1
            String issuerScript1 = issuerTags.get("71");
            if (issuerScript1 != null) {
                // Scripts are re-encoded as TLV and joined with 71 first and 72 second; either may
                // be missing, and with neither present the script stays empty.
                issuerScripts = Strings.newBuilder("").append(TlvCodec.encodeTlv("71", issuerScript1)).toString();
            }
            // issuer script 2
            String issuerScript2 = issuerTags.get("72");
            if (issuerScript2 != null) {
                issuerScripts = Strings.newBuilder(issuerScripts).append(TlvCodec.encodeTlv("72", issuerScript2)).toString();
            }

            // The host status is converted by ResultCodeMapper into the result type the DTO
            // builder starts from.
            IssuerResultsDto.Builder issuerResultsDtoBuilder =
                    new IssuerResultsDto.Builder((AuthResult3) new ResultCodeMapper().convert(authResponse.status));
            issuerResultsDtoBuilder.authorizationCode = authorizationCode;
            issuerResultsDtoBuilder.authenticationData = authResponse.authenticationData;
            issuerResultsDtoBuilder.issuerAuthenticationData = issuerAuthenticationData;
            issuerResultsDtoBuilder.script = issuerScripts;
            issuerResultsDtoBuilder.authorizationResponseCode = authResponse.authorizationResponseCode;

            issuerResultsDto = new IssuerResultsDto(issuerResultsDtoBuilder);
        }

        // This path reads authResponse.status; a null response is reported as a decline.
        if (options.skipsIssuerProcessing()) {
            AuthStatus authStatus = authResponse != null ? authResponse.status : null;
            AuthorizationStatus responseCode = AuthorizationStatus.NO_REQUIRES;


            // On this path UNAVAILABLE also marks the transaction failed, and every report carries
            // NO_REQUIRES as its authorization status.
            if (authStatus == AuthStatus.UNAVAILABLE) {
                transaction.failed = true;
            }

            if (authStatus == AuthStatus.COMPLETE) {
                TransactionResponse.Builder responseBuilder = newResultBuilder();
                responseBuilder.authorizationStatus = responseCode;
                TransactionResponse response = responseBuilder.build();
                resultListener.onResult(TransactionDecision.COMPLETE, response);
            } else {
                TransactionResponse.Builder responseBuilder = newResultBuilder();
                responseBuilder.authorizationStatus = responseCode;
                TransactionResponse response = responseBuilder.build();
                resultListener.onResult(TransactionDecision.DECLINE, response);
            }

            return;
        }

        ValueHolder7 paymentController = (ValueHolder7) this.processor;
        IssuerResultsDto dto = issuerResultsDto;

        CompletionErrorListener listener = new CompletionErrorListener() {
            @Override
            public void onError(ErrorData errorData) {
                // Reads authResponse.status, so it needs a non-null response; a COMPLETE status
                // switches the response code to REVERSAL_REQUIRED, while other statuses keep
                // NO_REQUIRES.
                AuthStatus authStatus = authResponse.status;
                AuthorizationStatus type = AuthorizationStatus.NO_REQUIRES;
                if (authStatus == AuthStatus.COMPLETE) {
                    type = AuthorizationStatus.REVERSAL_REQUIRED;
                }
                completeTransaction(PaymentTransactionController.this, authStatus, AuthResult.DECLINED, type, dto.authorizationResponseCode);
            }
        };

        // The finishing task receives the issuer results, which stay null when authResponse was
        // null.
        IssuerDataTask finishTask = new IssuerDataTask(paymentController, issuerResultsDto);
        IssuerSuccessHandler finishChecker = new IssuerSuccessHandler(paymentController, listener);
        IssuerErrorHandler miscExceptionHandler = new IssuerErrorHandler(paymentController, listener);

        paymentController.executor.execute(finishTask, new Single.ConsumerPair(finishChecker, miscExceptionHandler));
    }

    /**
     * Stops the session held by the scheduler, passing the caller's onAborted action inside a
     * StopCallbackAdapter.
     */
    @Override
    public void abort(boolean pause, AbortInfo actionOnAborted) {
        PaymentController paymentController = scheduler;
        Runnable runnable = actionOnAborted::onAborted;
        EventMarker controller = paymentController.session;

        StopCallbackAdapter callback = new StopCallbackAdapter(paymentController, runnable);
        ((ValueHolder7) controller).abort(callback);
    }

    @Override
    public void startSession(TerminalContext context, KeyRequest keyFetcher, CardActionHolder contextSetter,
                             Marker12 controller, StartCallback startCallback, ContextCallback contextCallback) {
        // The base start runs first; the cast then requires startCallback to be a
        // SessionStartHandler before it is notified.
        super.startSession(context, keyFetcher, contextSetter, controller, startCallback, contextCallback);
        ((SessionStartHandler) startCallback).notifier.notifyStarted();
    }

    /**
     * Only casts the controller to EventHandler and emits on its emitter, so a controller of
     * another type throws ClassCastException.
     */
    @Override
    public void prepareSession(TerminalContext context, KeyRequest keyFetcher, CardActionHolder contextSetter, Marker12 controller) {
        ((EventHandler) controller).emitter.emit();
    }

    /**
     * Resolves the failure to a TerminalError, first from the error code and then, if that gives
     * UNKNOWN, from the error type. Only DECLINED_OFFLINE leads to a scheduled decline. Every
     * other result aborts and passes errorData to a TransactionTypeTask.
     */
    public final void handleError(ErrorData errorData) {
        TerminalError unknownError = TerminalError.UNKNOWN;

        ErrorCode4 errorCode = (ErrorCode4) new PrimaryErrorParser().map(errorData.errorCode);

        TerminalError terminalError;
        // PrimaryErrorParser returning null is treated the same as an unmapped code, UNKNOWN.
        if (errorCode == null) {
            terminalError = unknownError;
        } else {
            terminalError = ErrorCode4.mapToCommonError(errorCode);
        }

        // if a failure was not resolved by an error code, than try by an error type code
        if (terminalError == unknownError) {
            // The result of this second lookup is final, even if it is UNKNOWN too.
            terminalError = ErrorCode4.mapToCommonError((ErrorCode4) new SecondaryErrorParser().map(errorData.errorType));
        }

        if (terminalError != TerminalError.DECLINED_OFFLINE) {
            //stop transaction and return failure response
            abort(false, new TransactionTypeTask(this, errorData));
            return;
        }

        DeclineConsumer declineConsumer = new DeclineConsumer(this);
        //mark transaction as failed
        transaction.failed = true;
        // The transaction is marked failed before the decline consumer is scheduled.
        scheduler.execute(declineConsumer, new DeclineCallback(declineConsumer));
    }

    /**
     * Picks the completion code and outcome from the authResult ordinal and the authStatus, then
     * schedules a TransactionCompletion on the scheduler. A null authResult throws
     * NullPointerException at ordinal(), and any ordinal above 2 throws IllegalArgumentException.
     */
    public static void completeTransaction(PaymentTransactionController controller, AuthStatus authStatus, AuthResult authResult,
                                           AuthorizationStatus responseCode, String authorizationCode) {
        Objects.requireNonNull(controller);
        AuthStatus transactionStatus = AuthStatus.UNAVAILABLE;
        int resultOrdinal = authResult.ordinal();
        String format;
        ChainableConsumer<TransactionResponse> resultFetcher;

        if (resultOrdinal != 0) {
            // Ordinal 1 always declines: with UNAVAILABLE it uses "5A33" and marks the transaction
            // failed, and otherwise it uses the hex of the authorization code.
            if (resultOrdinal != 1) {
                if (resultOrdinal != 2) {
                    throw new IllegalArgumentException("Impossible Complete Type");
                }
                // this result type is finished by the processor itself
                ValueHolder7 processor = (ValueHolder7) controller.processor;
                // Ordinal 2 sends a payment request through the PIN controller and returns early,
                // so no TransactionCompletion is scheduled here; the outcome reaches the
                // CompletionListener instead.
                CompletionListener completionListener = new CompletionListener(controller);
                PinEntryController paymentController = processor.pinEntryController;
                SessionState2 sessionState = processor.sessionState;
                Single completion = paymentController.invoke(processor.trackingRule, paymentController.buildPaymentRequest(sessionState))
                        .then(new FunctionAdapter(paymentController));
                CompletionSuccessHandler successHandler = new CompletionSuccessHandler(processor, completionListener);
                CompletionErrorHandler errorHandler = new CompletionErrorHandler(processor, completionListener);
                processor.executor.subscribe(completion, new Single.ConsumerPair(successHandler, errorHandler));
                return;
            }
            if (authStatus == transactionStatus) {
                controller.transaction.failed = true;
                format = "5A33";
            } else {
                format = DialogUtils.toHexString(authorizationCode);
            }
            resultFetcher = controller::onTransactionDeclined;
        } else if (authStatus == transactionStatus) {
            // Ordinal 0 with UNAVAILABLE declines with "5933" and marks the transaction failed.
            resultFetcher = controller::onTransactionDeclined;
            controller.transaction.failed = true;
            format = "5933";
        } else if (authStatus == AuthStatus.COMPLETE) {
            // Only ordinal 0 with COMPLETE approves, using the hex of the authorization code.
            format = DialogUtils.toHexString(authorizationCode);
            resultFetcher = controller::onTransactionApproved;
        } else {
            // Ordinal 0 with any other status, including null, declines with "5A31" and marks the
            // transaction failed.
            resultFetcher = controller::onTransactionDeclined;
            controller.transaction.failed = true;
            format = "5A31";
        }

        TransactionCompletion op = new TransactionCompletion(controller, format, resultFetcher, responseCode);
        controller.scheduler.execute(op, new TransactionCompletionCallback(op));
    }

    /**
     * Each call starts a new builder over the current transaction.
     */
    public final TransactionResponse.Builder newResultBuilder() {
        return new TransactionResponse.Builder(transaction);
    }
}
