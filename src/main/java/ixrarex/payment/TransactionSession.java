package ixrarex.payment;

import android.app.Activity;

import com.example.dmitry.roamlib.external.enums.Parameter;

import java.util.Date;
import java.util.Map;

/**
 * The card transaction one reader runs, as TerminalBase hands it the app's calls: it keeps what a
 * transaction started with, makes the session card data for it, and reports the card data, the
 * online request and the outcome to the card transaction callback the transaction was started
 * with. T is what the reader returns besides the card data (a ROAM reader's tag values).
 */
public class TransactionSession<T> {

    /** Hears how a transaction ended. */
    public interface ResultListener {
        void onResult(TransactionDecision decision, TransactionResponse response);
    }

    public final RequestFactory2 sessionFactory;
    public final SessionResultMapper resultMapper;
    public final TerminalClock clock;
    public final TransactionFlags flags = new TransactionFlags();
    /** The same flags, under the name the card payment's controller reads them by. */
    public final TransactionFlags transaction = flags;

    public CardData2 session;
    public T parameters;
    public TerminalContext terminalContext;
    public KeyRequest keyRequest;
    public CardActionHolder cardActions;
    public LimitRequest limitRequest;
    public TransactionTag tagCreator;
    public RequestFactory requestFactory;
    public Activity activity;
    public Date startedAt;

    public ResultListener resultListener = new ResultListener() {
        @Override
        public void onResult(TransactionDecision decision, TransactionResponse response) {
            deliverResult(decision, response);
        }
    };

    public TransactionSession(RequestFactory2 sessionFactory, SessionResultMapper resultMapper, TerminalClock clock) {
        this.sessionFactory = sessionFactory;
        this.resultMapper = resultMapper;
        this.clock = clock;
    }

    /** A card read starts (startSession, which a session's controller may run its own way). */
    public void readCard(TerminalContext context, KeyRequest keyRequest, CardActionHolder cardActions,
                         LimitRequest limitRequest, TransactionTag tagCreator, RequestFactory requestFactory) {
        startSession(context, keyRequest, cardActions, limitRequest, tagCreator, requestFactory);
    }

    /**
     * A card read starts: what it runs with is kept, and a new session is made for its card. The
     * card payment's controller names the limit request, tag creator and request factory Marker12,
     * StartCallback and ContextCallback.
     */
    public void startSession(TerminalContext context, KeyRequest keyRequest, CardActionHolder cardActions,
                             Marker12 limitRequest, StartCallback tagCreator, ContextCallback requestFactory) {
        keep(context, keyRequest, cardActions, (LimitRequest) limitRequest);
        this.tagCreator = (TransactionTag) tagCreator;
        this.requestFactory = (RequestFactory) requestFactory;
    }

    /** Starts a read of the card's data alone (prepareSession, which a controller may run its own way). */
    public void getCommonCardData(TerminalContext context, KeyRequest keyRequest, CardActionHolder cardActions,
                                  LimitRequest limitRequest) {
        prepareSession(context, keyRequest, cardActions, limitRequest);
    }

    /** Starts a read of the card's data alone (no transaction follows on the reader). */
    public void prepareSession(TerminalContext context, KeyRequest keyRequest, CardActionHolder cardActions,
                               Marker12 limitRequest) {
        keep(context, keyRequest, cardActions, (LimitRequest) limitRequest);
    }

    /** Keeps what a read runs with and makes a new session for its card. */
    public final void keep(TerminalContext context, KeyRequest keyRequest, CardActionHolder cardActions,
                           LimitRequest limitRequest) {
        this.terminalContext = context;
        this.keyRequest = keyRequest;
        this.cardActions = cardActions;
        this.limitRequest = limitRequest;
        this.tagCreator = null;
        this.requestFactory = null;
        this.parameters = null;
        this.startedAt = clock.now();
        flags.reset();
        session = context != null
                ? sessionFactory.create(context.binRangePaymentSystemDataList, context.maskPanConfigurationData)
                : sessionFactory.create(null, null);
    }

    /** The reader read the card: its data becomes the session's and is reported. */
    public void start(CardData2 cardData, T parameters) {
        if (cardData != null) {
            session = cardData;
        }
        updateParameters(parameters);
        flags.cardDataReceived = true;
        CardTransactionCallback callback = transactionCallback();
        if (callback != null) {
            callback.onReceiveCardData(resultMapper.toCardData(session));
        }
    }

    public void updateParameters(T parameters) {
        this.parameters = parameters;
    }

    public TerminalContext getTransactionData() {
        return terminalContext;
    }

    /** The terminal's settings for handling the card read: capabilities, entry mode, last digits. */
    public ParserComponents getParserComponents() {
        ParserComponents.Builder builder = new ParserComponents.Builder();
        TerminalContext context = terminalContext;
        if (context != null) {
            if (context.dynamicParameters != null) {
                builder.terminalCapabilities = context.dynamicParameters.terminalCapabilities;
            }
            if (context.dynamicParametersForRefund != null) {
                builder.terminalCapabilitiesForRefund = context.dynamicParametersForRefund.terminalCapabilities;
            }
        }
        if (session != null) {
            builder.cardTransType = session.cardType;
            builder.lastForDigitsCardNumber = session.last4;
        }
        return new ParserComponents(builder);
    }

    /**
     * The card asks to go online (online true) or finished offline: the card data is reported
     * for verification. data is what the reader returned with it, when it returned anything.
     */
    public void onlineVerificationResult(Object data, boolean online) {
        flags.onlineRequested = online;
        CardTransactionCallback callback = transactionCallback();
        if (callback == null) {
            return;
        }
        CardData cardData = null;
        if (data instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<Parameter, Object> map = (Map<Parameter, Object>) data;
            cardData = resultMapper.toTransactionData(map);
        }
        if (cardData == null) {
            cardData = resultMapper.toCardData(session);
        }
        callback.onRequiredOnlineVerification(cardData, online);
    }

    /** The host answered (onAuthResponse, which a controller may run its own way). */
    public void setOnlineVerificationResult(AuthResponse response) {
        onAuthResponse(response);
    }

    /** The host answered: a complete authorization completes the transaction, anything else declines it. */
    public void onAuthResponse(AuthResponse response) {
        boolean approved = response != null && response.status == AuthStatus.COMPLETE;
        if (!approved) {
            flags.finalized = true;
        }
        TransactionResponse.Builder builder = new TransactionResponse.Builder(flags);
        builder.authorizationStatus = AuthorizationStatus.NO_REQUIRES;
        builder.transactionData = resultMapper.toCardData(session);
        resultListener.onResult(approved ? TransactionDecision.COMPLETE : TransactionDecision.DECLINE, builder.build());
    }

    /** The app accepted the card data (startKernel, which a controller may run its own way). */
    public void setCardDataProcessResultWithAdditionalSettings() {
        startKernel();
    }

    /** The app accepted the card data; the reader goes on with the transaction. */
    public void startKernel() {
        flags.active = Boolean.TRUE;
        Log2.debug("card data accepted: %s", flags);
    }

    /** The screen the reader works with (startReading, which a controller may run its own way). */
    public void addPinpadClickListener(Activity activity) {
        startReading(activity);
    }

    /** Keeps the screen the reader works with. */
    public void startReading(Activity activity) {
        this.activity = activity;
    }

    /** The app cancelled the card read: the transaction is settled and the session inactive. */
    public void cancelOperation() {
        flags.finalized = true;
        flags.active = Boolean.FALSE;
    }

    /** The app ends the transaction (abort, which a controller may run its own way). */
    public void completeTransaction(boolean online, AbortInfo abortInfo) {
        abort(online, abortInfo);
    }

    /** The app ends the transaction; once the session is closed the abort action runs. */
    public void abort(boolean online, AbortInfo abortInfo) {
        flags.finalized = true;
        flags.active = Boolean.FALSE;
        if (abortInfo != null) {
            abortInfo.run();
        }
    }

    /** The card transaction callback the transaction was started with, when it was given one. */
    public CardTransactionCallback transactionCallback() {
        return keyRequest instanceof PaymentEventModel ? ((PaymentEventModel) keyRequest).callback : null;
    }

    /** The transaction ended approved: the outcome goes to the result listener as COMPLETE. */
    public void onTransactionApproved(TransactionResponse response) {
        resultListener.onResult(TransactionDecision.COMPLETE, response);
    }

    /** The transaction ended declined: the outcome goes to the result listener as DECLINE. */
    public void onTransactionDeclined(TransactionResponse response) {
        resultListener.onResult(TransactionDecision.DECLINE, response);
    }

    public void deliverResult(TransactionDecision decision, TransactionResponse response) {
        CardTransactionCallback callback = transactionCallback();
        if (callback == null) {
            return;
        }
        TransactionEvent event = new TransactionEvent();
        AuthorizationStatus status = response.authorizationStatus;
        event.advice = status == null || status == AuthorizationStatus.REPEAT_ONLINE
                ? AdviceStatus.UNKNOWN : AdviceStatus.valueOf(status.name());
        event.cardData = response.transactionData instanceof CardData
                ? (CardData) response.transactionData : resultMapper.toCardData(session);
        CardReaderProcessState processState = new CardReaderProcessState();
        processState.firstGenerateAcCompleted = flags.cardDataReceived;
        processState.offlineTransactionCompleted = flags.cardDataReceived && !flags.onlineRequested;
        processState.outcomeCvm = event.cardData != null ? event.cardData.outcomeCvm : null;
        event.processState = processState;
        flags.active = Boolean.FALSE;
        callback.onCompleteTransaction(CompletionStatus.valueOf(decision.name()), event);
    }
}
