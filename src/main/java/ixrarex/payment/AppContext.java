/*
 * Holds the SDK's shared components as public fields and routes the app's calls through them:
 * starting and running transactions, one-time SDK and server initialization, reader and scheme
 * queries, printer selection, and key and merchant lookups. The fields are assigned from outside
 * and the methods dereference them directly, so they must be set before use. Calls that send
 * requests go through the process-wide RequestManager.instance, which only initSdk creates, so
 * initSdk has to run first. runTransaction chooses a flow by operation and a strategy by payment
 * system, then publishes the resulting workflow to the engine and to the kernel adapter's store
 * before starting it.
 */
package ixrarex.payment;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * App context
 */
public class AppContext {

    /**
     * Its running flag, read under this object's monitor, is the whole answer of isReady and so
     * gates scheme, line and initialization checks.
     */
    public ScheduledWorker terminalState;
    public ReaderEventHandler cardEventHandler;
    public CardReaderManager cardReaderManager;
    public SdkComponents sdkComponents;
    public DefaultTransactionHandler transactionHandler;
    public MarkerInterface2 kernelAdapter;
    public PaymentApiClient paymentApi;
    public InfoApiClient infoApi;
    public SessionState3 readerOutput;
    public StatusReporter statusReporter;
    /**
     * Built from the settings singleton; shutdown detaches its file log writer from the logger and
     * stops that writer's executor.
     */
    public final TransactionStatusHolder statusHolder = new TransactionStatusHolder(ClientSettings.getInstance());
    public SdkConfig sdkConfig;
    public DelayedCallback threadPool;
    public EventDispatcher2 scheduler;
    public ResourceCloser resourceCloser;
    public Context appContext;

    public final ModuleRegistry dataStore = new ModuleRegistry();
    public final SessionHolder registry = new SessionHolder();
    /**
     * initializeOnce moves it from false to true, so any call that finds it already true returns
     * without doing anything.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean();
    public final SdkInitHolder sdkInit = new SdkInitHolder();
    public final ClientSettings settings = ClientSettings.getInstance();

    /**
     * The steps stop the callback executor only if it reports running, then close resources and
     * the scheduler. The file log writer is removed from Logger3.listeners under Logger3.logLock,
     * and its executor is stopped after that.
     */
    public void shutdown() {
        DelayedCallback callbacks = this.threadPool;
        if (callbacks.running.get()) {
            callbacks.executor.shutdownNow();
        }
        resourceCloser.close();
        scheduler.scheduler.shutdown();
        TransactionStatusHolder holder = this.statusHolder;
        FileLogWriter writer = holder.fileLogWriter;
        Logger3 logger = Log2.logger;
        ReentrantLock lock = Logger3.logLock;
        lock.lock();
        Logger3.listeners.remove(writer);
        lock.unlock();
        holder.fileLogWriter.executor.shutdownNow();
    }

    /**
     * TransactionData5 batch, sequence and time are taken from the request. Terminal,
     * merchant and device ids are written into the request before it is posted. The response
     * reaches the listener through the handler's callback executor.
     */
    public void startTransaction(DisplayLayout request, ReaderContract listener) {
        DefaultTransactionHandler handler = this.transactionHandler;
        // The request's width, height and duration fields carry the batch number, sequence number
        // and mobile terminal id into the handler's session info.
        handler.sessionInfo.setBatchNumber(request.width);
        handler.sessionInfo.setSequenceNumber(request.height);
        handler.sessionInfo.setMobileTerminalId(request.duration);
        request.primaryText = handler.terminalInfo.getTerminalId();
        request.secondaryText = handler.terminalInfo.getMerchantId();
        request.footerText = settings.deviceId;
        TransactionEngine engine = handler.engine;
        ResponseListenerAdapter adapter = new ResponseListenerAdapter(listener);
        DelayedCallback callbackExecutor = handler.callbackExecutor;
        ExecutorCallback callback = new ExecutorCallback<>(adapter, callbackExecutor);
        // The cast throws ClassCastException when the engine is not a DefaultTransactionEngine,
        // and the request is then never sent.
        Objects.requireNonNull((DefaultTransactionEngine) engine);
        // RequestManager.instance exists only after initSdk; before that this line throws
        // NullPointerException.
        RequestManager.instance.send(new OperationQuery(request), OperationResponse.class,
            new OperationHandler(callback));
    }

    /**
     * Each run advances the first counter by one before copying it. Example: a first counter of 41
     * becomes 42, which is stored as the sequence number, while the batch number is the unchanged
     * second counter.
     */
    public void runTransaction(TransactionResponse2 response, PrinterContract callback) {
        DefaultTransactionHandler handler = this.transactionHandler;
        handler.modules.counters.firstCounter.incrementAndGet();
        handler.sessionInfo.setSequenceNumber(handler.modules.counters.getFirstCounter());
        handler.sessionInfo.setBatchNumber(handler.modules.counters.getSecondCounter());
        handler.sessionInfo.setTime(TransactionClock.getInstance().now());

        // Выбор сценария по типу операции, затем по типу взаимодействия
        int operation = response.operationType.ordinal();
        TransactionFlow flow;
        // Dispatch is by enum ordinal, so reordering OperationType or PaymentMethod constants
        // silently changes which flow runs. Operations 5, 6 and 10 ignore the interaction type.
        if (operation == 5 || operation == 6) {
            // Ordinals 5 and 6 both get the generic flow with the callback as given.
            flow = new GenericOperationFlow(callback, handler.callbackExecutor, handler.modules, response);
        } else if (operation == 10) {
            // The callback must be a ServiceOperationCallback here, or the cast throws.
            flow = new ServiceOperationFlow((ServiceOperationCallback) callback, handler.modules,
                handler.callbackExecutor, response);
        } else {
            PaymentMethod interactionType = response.paymentSystem;
            // This null check guards only the branch for operations other than 5, 6 and 10. Those
            // three can reach the strategy choice with a null payment system, which throws there
            // unless the response carries card data.
            if (interactionType == null) {
                throw new IllegalArgumentException("Null interactionType");
            }
            switch (interactionType.ordinal()) {
                case 0:
                    // Ordinal 0 splits by entry mode: MANUAL takes the plain callback, while any
                    // other mode needs a CardTransactionCallback.
                    flow = response.paymentMethod == EntryMode.MANUAL
                        ? new ManualCardFlow(callback, handler.modules, handler.callbackExecutor, response)
                        : new CardFlow((CardTransactionCallback) callback, handler.modules,
                            handler.callbackExecutor, response);
                    break;
                case 1:
                    flow = new CashFlow(callback, handler.callbackExecutor, handler.modules, response);
                    break;
                case 2:
                    flow = new AlipayFlow(callback, handler.callbackExecutor, handler.modules, response);
                    break;
                case 3:
                    // Ordinals 3 to 5 all require an ExternalPaymentCallback, so another callback
                    // type fails with ClassCastException.
                    flow = new EcomFlow((ExternalPaymentCallback) callback, handler.callbackExecutor,
                        handler.modules, response);
                    break;
                case 4:
                    flow = new DynamicQrFlow((ExternalPaymentCallback) callback, handler.callbackExecutor,
                        handler.modules, response);
                    break;
                case 5:
                    flow = new MVisaFlow((ExternalPaymentCallback) callback, handler.callbackExecutor,
                        handler.modules, response);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown interactionType");
            }
        }

        // The settings are converted again from the settings source on every run, so a change in
        // that source shows up in the next transaction.
        response.settings = new TransactionSettingsConverter()
            .convert(handler.settingsSource.settings);
        DefaultTransactionEngine engine = (DefaultTransactionEngine) handler.engine;
        Objects.requireNonNull(engine);
        // prepare runs before the location helper starts and before a strategy exists, so if the
        // strategy choice throws, the flow has already been prepared.
        flow.prepare();
        TransactionData5 data = new TransactionData5();
        // The started helper is passed to whichever strategy is built below.
        LocationHelper session = new LocationHelper(engine.locationManager);
        session.start();
        response.terminalId = handler.terminalInfo.getTerminalId();
        response.merchantId = handler.terminalInfo.getMerchantId();
        // The operation runs in the currency chosen when it starts (the amount screen's, else the
        // terminal's active one).
        response.terminal = registry.getSession();
        // The session it runs in, with the app's version as the SDK client holds it (applyConfig);
        // its card check carries it (CardTransactionHandler). Nothing in the tree names an SCA or
        // NFC method.
        response.session = new ModuleSession(new ModuleConfig(ClientSettings.getInstance().appVersion, null, null));
        // Both numbers are read from engine.modules after the increment above, so the response and
        // the data record carry the incremented sequence number.
        response.sequenceNumber = engine.modules.counters.getFirstCounter();
        response.batchNumber = engine.modules.counters.getSecondCounter();
        data.transactionNumber = response.sequenceNumber;
        data.operationalDayNumber = response.batchNumber;
        data.settings = response.settings;
        data.transactionCurrency = response.terminal;
        data.transactionDate = TransactionClock.getInstance().now();
        data.extraData = response.extraData;
        data.description = response.description;

        PaymentMethod receiptType;
        // A null payment system maps to -1 and falls to UNKNOWN instead of throwing.
        switch (response.paymentSystem == null ? -1 : response.paymentSystem.ordinal()) {
            case 0:
                receiptType = PaymentMethod.CARD;
                break;
            case 1:
                receiptType = PaymentMethod.CASH;
                break;
            case 2:
                receiptType = PaymentMethod.ALIPAY;
                break;
            case 3:
                receiptType = PaymentMethod.ECOM;
                break;
            case 4:
                receiptType = PaymentMethod.DYNAMIC_QR;
                break;
            case 5:
                receiptType = PaymentMethod.M_VISA;
                break;
            default:
                receiptType = PaymentMethod.UNKNOWN;
                break;
        }
        // A receipt type already set on the response is kept; the derived one fills only a null.
        if (response.receiptType == null) {
            response.receiptType = receiptType;
        }

        ModuleRegistry modules = engine.modules;
        BaseTransactionScenario strategy;
        // Card data on the response forces the card strategy whatever the interaction type.
        if (response.cardData != null) {
            strategy = new CardReaderStrategyFactory2(response, data, modules, session);
        } else {
            if (response.paymentSystem == null) {
                throw new IllegalArgumentException(Strings.newBuilder("Can't get strategy for ")
                    .append(response.operationType)
                    .append(" cause has null interaction type").toString());
            }
            // Unlike the flow switch, an unknown ordinal gets DefaultStrategy instead of an
            // exception. That branch is reachable only for operations 5, 6 and 10; for example,
            // operation 10 with payment-system ordinal 7 runs ServiceOperationFlow with
            // DefaultStrategy.
            switch (response.paymentSystem.ordinal()) {
                case 0:
                    strategy = new CardReaderStrategyFactory2(response, data, modules, session);
                    break;
                case 1:
                    strategy = new PaymentStrategyFactory(response, data, modules, session);
                    break;
                case 2:
                    strategy = new AlipayStrategy(response, data, modules, session);
                    break;
                case 3:
                    strategy = new ReaderStrategyFactory(response, data, modules, session);
                    break;
                case 4:
                    strategy = new DynamicQrStrategy(response, data, modules, session);
                    break;
                case 5:
                    strategy = new CardReaderStrategyFactory3(response, data, modules, session);
                    break;
                default:
                    strategy = new DefaultStrategy(response, data, modules, session);
                    break;
            }
        }
        // The workflow and response are stored on the engine's active transaction before the flow
        // starts, so they are in place as soon as showData runs.
        PaymentView2 workflow = strategy.createRequest();
        ActiveTransaction active = engine.activeTransaction;
        active.workflow = workflow;
        active.response = response;
        // The app's steps (completion, signature, reversal) find the running workflow here.
        ((PaymentComponent) ((KernelAdapter) kernelAdapter).component).store.view = workflow;
        workflow.showData(flow);
    }

    /**
     * Always reports SUCCESSFUL and passes the success flag through; it throws if the transaction
     * handler is unset.
     */
    public void notifyStatus(Request listener, boolean success) {
        Objects.requireNonNull(transactionHandler);
        listener.onResult(new ManualOperation(AuthResult2.SUCCESSFUL, null, null, success));
    }

    /**
     * Builds two maps keyed by class through IdentityMapper, with values from SerializerProvider
     * and MapperFactory2 sharing one ClassResolver. These maps and the connection options from
     * initParams go into the client config.
     */
    public final void initSdk(InitParams initParams, StompClient stompCallback, RoamMarker roamConfig) {
        ClassResolver classResolver = new ClassResolver();
        ObservableStream moduleTypes = ObservableStream.of(new Class[]{PaymentType2.class,
            LoginType2.class, EntryMode.class,
            TransactionType5.class, ReaderModel2.class, TerminalKeyType.class, PaymentType.class});
        CollectorSpec moduleCollector = CollectorFactory.toMap(IdentityMapper.INSTANCE,
            new SerializerProvider(classResolver));
        Map moduleMap = (Map) ((ReferencePipeline) moduleTypes).collect(moduleCollector);

        ObservableStream strategyTypes = ObservableStream.of(new Class[]{ReaderModel2.class,
            Boolean.class, CardEntryMode3.class,
            ReadMethod.class, PinMode.class, Side.class, SlipPrintMode.class,
            AmountInputMode.class,
            MasterKeyForm.class, ReceiptType.class, LoginType2.class});
        CollectorSpec strategyCollector = CollectorFactory.toMap(IdentityMapper.INSTANCE,
            new MapperFactory2(classResolver));
        Map strategyMap = (Map) ((ReferencePipeline) strategyTypes).collect(strategyCollector);

        ConnectionOptions connectionOptions = new ConnectionOptions(initParams.baseUrl,
            false, initParams.host, 5, initParams.port, initParams.connectionSettings);

        ClientConfig config = new ClientConfig(connectionOptions, stompCallback, moduleMap,
            strategyMap, initParams.clientVersion, roamConfig);

        // Creation is checked under the class lock, so only the first call's config takes effect;
        // later calls with other parameters leave the existing instance unchanged.
        synchronized (RequestManager.class) {
            if (RequestManager.instance == null) {
                RequestManager.instance = new RequestManager(config);
            }
        }
    }

    /**
     * Register listener
     */
    public void registerListener(UuidCallback callback) {
        // Sends a ConnectRequest and expects a ConnectionEvent. The registration ties the callback
        // to the core and its callback handler, and the request uses the core's request context.
        SdkComponents components = this.sdkComponents;
        SdkCoreApi core = components.core;
        ConnectionListenerRegistration registration = new ConnectionListenerRegistration(callback,
            core, components.callbackHandler);
        RequestOptions requestContext = ((SdkCore) core).requestContext();
        RequestManager.instance.sendRequest(new ConnectRequest(), ConnectionEvent.class,
            new ConnectionHandler(registration), requestContext);
    }

    public boolean isReady() {
        ScheduledWorker state = this.terminalState;
        boolean ready;
        synchronized (state) {
            ready = state.running;
        }
        return ready;
    }

    /**
     * Ordinal 14 is checked against scheme support alone; every other scheme also needs isReady to
     * be true.
     */
    public boolean isSupported(ReaderModel scheme) {
        if (scheme.ordinal() != 14) {
            return isReady() && ((SdkCore) sdkComponents.core).dataManager.schemeSupport.supports(scheme);
        }
        return ((SdkCore) sdkComponents.core).dataManager.schemeSupport.supports(scheme);
    }

    /**
     * Is supported by reader
     */
    public boolean isAllowed(PaymentMethod interType, TransactionType2 line) {
        // When not ready the answer is false. Otherwise, under the store's lock, the first entry
        // whose key is interType and whose lines are non-null decides the result. Example: CARD
        // with lines [A, B] and line B gives true; a payment method with no such entry gives
        // false.
        boolean allowed = false;
        if (isReady()) {
            ReceiptStore store = ((SdkCore) sdkComponents.core).dataManager.receiptStore;
            boolean found;
            synchronized (store) {
                found = false;
                Iterator<Map.Entry<PaymentMethod, ReceiptTypeConfig>> iterator = store.configs.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<PaymentMethod, ReceiptTypeConfig> entry = iterator.next();
                    if (entry.getKey() == interType && entry.getValue().lines != null) {
                        found = entry.getValue().lines.contains(line);
                        break;
                    }
                }
            }
            if (found) {
                allowed = true;
            }
        }
        return allowed;
    }

    /**
     * Set deviceType
     */
    public void setDeviceType(FiscalDriverType deviceType) {
        // With no reader output the call returns silently, and no device adapter is created.
        SessionState3 output = this.readerOutput;
        if (output == null) {
            return;
        }
        Context context = this.appContext;
        PrinterCallback nativeCallback = HexUtils2.createDeviceAdapter(context, sdkConfig.printerSettings);
        PrinterCallback selected;
        if (deviceType != null) {
            int ordinal = deviceType.ordinal();
            if (ordinal == 0) {
                selected = new NoPrinterCallback();
            } else if (ordinal == 1) {
                selected = nativeCallback;
            } else if (ordinal == 2) {
                selected = new PrinterFacade(context, sdkConfig.printerSettings);
            } else if (ordinal == 3) {
                selected = new FiscalPrinterWrapper(context);
            } else {
                selected = null;
            }
        } else {
            selected = null;
        }
        // Для не-нативного устройства выбранный обработчик объединяется с нативным
        output.session = (nativeCallback == null || deviceType == FiscalDriverType.NATIVE)
            ? selected
            : new CompositePrinterCallback<>(nativeCallback, selected);
    }

    /**
     * Takes one of three paths, each ending in onCreate. When ready it sends a status request with
     * the current session id. Otherwise, if GoConfig.current is available, it registers the
     * connection listener. Failing both, it sends an InitRequest.
     */
    public final void ensureInitialized(ChainableConsumer<ApiResult2> onCreate) {
        if (isReady()) {
            SdkComponents components = this.sdkComponents;
            ResponseCallbackAdapter adapter = new ResponseCallbackAdapter(onCreate);
            SdkCoreApi core = components.core;
            StatusCallback statusCallback = new StatusCallback(adapter);
            SdkCore sdkCore = (SdkCore) core;
            RequestOptions requestContext = sdkCore.requestContext();
            RequestManager.instance.sendRequest(new StatusRequest(sdkCore.dataManager.session.getSessionId()),
                StatusResponse.class, statusCallback, requestContext);
            return;
        }

        Objects.requireNonNull(GoConfig.getInstance());
        if (GoConfig.current.available) {
            registerListener(result -> onCreate.accept(result));
            return;
        }

        SdkComponents components = this.sdkComponents;
        EventConsumerAdapter adapter = new EventConsumerAdapter(onCreate);
        SdkCoreApi core = components.core;
        InitCallback initCallback = new InitCallback(adapter);
        RequestOptions requestContext = ((SdkCore) core).requestContext();
        RequestManager.instance.sendRequest(new InitRequest(), InitResponse.class,
            new InitHandler(initCallback), requestContext);
    }

    /**
     * If ensureInitialized throws synchronously, the same ResetFlagRunnable, built with this
     * context and the given runnable, runs at once; otherwise it runs when the consumer receives
     * the result.
     */
    public void initializeOnce(Runnable runTransaction) {
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }
        ResetFlagRunnable r = new ResetFlagRunnable(this, runTransaction);
        try {
            ensureInitialized(new RunnableConsumer2(r));
        } catch (Exception e) {
            r.run();
        }
    }

    public boolean isTerminalKeysRequired() {
        // When the card configuration does not support key initialization, keys count as required
        // and storage is not read; getConfig(CARD) must not return null.
        if (!((SdkCore) sdkComponents.core).dataManager.receiptStore.getConfig(PaymentMethod.CARD)
            .settings.keysInitializationSupported) {
            return true;
        }
        Objects.requireNonNull(kernelAdapter);
        Objects.requireNonNull(Instance.getInstance());
        String keyKey = "TerminalKeysInitializationRequirementSign_Key";
        // A missing entry reads as true, so keys count as required until a value is stored under
        // the key that setTerminalKeysInitRequired writes.
        return SecureStorage.getInstance().readOrDefault(keyKey, Boolean.TRUE).booleanValue();
    }

    /**
     * Сохраняет признак необходимости инициализации терминальных ключей
     */
    public void setTerminalKeysInitRequired(boolean required) {
        Objects.requireNonNull(kernelAdapter);
        Objects.requireNonNull(Instance.getInstance());
        // The key literal is repeated in isTerminalKeysRequired, so renaming it in only one place
        // makes the read fall back to its default of true.
        SecureStorage.getInstance().writeValue("TerminalKeysInitializationRequirementSign_Key", required);
    }

    /**
     * получение торговой информации
     *
     * @return мерчант данные
     */
    public MerchantInfo getMerchantInfo() {
        Objects.requireNonNull((SdkCore) sdkComponents.core);
        MerchantIdHolder store = MerchantIdHolder.getInstance();
        // Title and INN are loaded from preferences only while they are null in the holder, so a
        // value that is absent from preferences is looked up again on every call.
        if (store.title == null) {
            store.title = store.preferences.get("MERCHANT_TITLE_KEY", null, String.class);
        }
        String title = store.title;
        if (store.inn == null) {
            store.inn = store.preferences.get("MERCHANT_INN_KEY", null, String.class);
        }
        String inn = store.inn;
        String nameAndLocation = store.getMerchantNameAndLocation();
        String categoryCode = store.getMerchantCategoryCode();
        return new MerchantInfo(title, inn, nameAndLocation, categoryCode);
    }

    /**
     * возврат сконфигурированных карт
     *
     * @return список карт
     */
    public List<LabelValue> getRegisteredCards() {
        SdkComponents components = this.sdkComponents;
        Converter converter = new PairConverter2();
        Objects.requireNonNull((SdkCore) components.core);
        // The repository singleton is created on first use when none is set.
        CardSchemeRepository repository = CardSchemeRepository.instance;
        if (repository == null) {
            repository = new CardSchemeRepository();
            CardSchemeRepository.instance = repository;
        }
        List configs;
        synchronized (repository) {
            configs = Collections.unmodifiableList(repository.schemes);
        }
        // Returns a new list, empty when no schemes are registered, with each scheme converted by
        // PairConverter2.
        List operations = new ArrayList<>();
        if (configs != null) {
            for (Object card : configs) {
                operations.add(converter.convert(card));
            }
        }
        return operations;
    }

    public void getCardReaders(CardReadersCallback executor) {
        AuthResult2 kind = AuthResult2.SUCCESSFUL;
        // A reader list flagged for the default reader answers with that single reader, whatever
        // the readers list holds.
        ReaderList cardReaders = kernelAdapter.getCardReaders();
        if (cardReaders.useDefaultReader) {
            executor.onResult(new CardReadersResult(kind, null,
                Collections.singletonList(cardReaders.defaultReader), null, null));
            return;
        }

        // With the default flag off, the readers list must be non-null; an empty list yields
        // WITH_ERROR with a message and no readers.
        List<ReaderInfo> azs = cardReaders.readers;
        int size = azs.size();
        if (size == 0) {
            executor.onResult(
                new CardReadersResult(AuthResult2.WITH_ERROR,
                    "No available card readers found.", null, null, null,
                    null));
            return;
        }

        executor.onResult(new CardReadersResult(kind, null, azs, null, null));
    }

    /**
     * The reader search as a step's response listener hears it (CheckCommandHandler,
     * ActionDispatcher, TransactionHandlerStarter and EventHandler2 name it execute, dispatch and
     * submit): getCardReaders' outcome, as a ReaderResult.
     */
    public void execute(final TransactionsResponseListener listener) {
        getCardReaders(new CardReadersCallback() {
            @Override
            public void onResult(CardReadersResult result) {
                // Kind, message, readers and serials are copied across unchanged, and the last
                // argument is always null.
                listener.onResponse(new ReaderResult(result.kind, result.message, result.readers, result.serials, null));
            }
        });
    }

    /** The reader search for a step's response listener (ReceiptCallback2), as execute gives it. */
    public void getCardReaders(TransactionsResponseListener listener) {
        // Overload resolution by argument type sends this call to execute, not to the
        // CardReadersCallback version.
        execute(listener);
    }

    /**
     * dispatch and submit are further names for execute, with identical behavior.
     */
    public void dispatch(TransactionsResponseListener listener) { execute(listener); }

    public void submit(TransactionsResponseListener listener) { execute(listener); }

    /**
     * Copies SDK settings into the ClientSettings singleton and resets initialized to false. Only
     * debugEnabled is written under the singleton's lock. The device id comes from initParams
     * rather than the settings. appVersion set here is what runTransaction puts into the module
     * session.
     */
    public final void applyConfig(SdkConfig config) {
        ClientSettings clientSettings = ClientSettings.getInstance();
        SdkSettings g = config.settings;
        InitParams p = config.initParams;
        boolean debugEnabled = g.debugEnabled;
        synchronized (clientSettings) {
            clientSettings.debugEnabled = debugEnabled;
        }
        clientSettings.logLevel = g.logLevel;
        clientSettings.serverHost = g.serverHost;
        clientSettings.serverPort = g.serverPort;
        clientSettings.deviceId = p.deviceId;
        clientSettings.appName = g.appName;
        clientSettings.appVersion = g.appVersion;
        clientSettings.initialized = false;
        clientSettings.environment = config.environment;
    }
}
