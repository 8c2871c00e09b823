package ixrarex.payment;

import android.content.Context;
import android.location.LocationManager;
import android.util.Base64;

import io.paperdb.Paper;

/**
 * The SDK facade that the app holds (AppBase.coreClient, DialogUtils.router): the core controller,
 * the interface manager that drives it, and the config they were built from.
 */
public class NavigationRouter {

    public final AppConfig config;

    /** The core controller; its isReady tells whether the terminal has been initialized. */
    public final TransactionController status;

    /** The interface core (an InterfaceManager over status). */
    public final PaymentMarker base;

    public CurrencyDao currencyDao;

    public NavigationRouter(AppConfig config, TransactionController status, PaymentMarker base) {
        this.config = config;
        this.status = status;
        this.base = base;
    }

    /** The printer runner of the interface core, as the printer screens use it. */
    public PrinterManager getPrinterManager() {
        return new PrinterManager(((InterfaceManager) base).paymentCallback);
    }

    /** The printer in use (its name). */
    public PrinterManager getPrinterInfo() {
        return getPrinterManager();
    }

    /** The printer set up for the app: its value is the printer's name, null before one is registered. */
    public PrinterManager getConfig() {
        return getPrinterManager();
    }

    /** The printer store (getConfig), as the external application's start asks whether one is registered. */
    public PrinterManager getPrinterStore() {
        return getPrinterManager();
    }

    /**
     * Builds the core controller for the app's context and the interface manager over it, with an
     * empty command history and session and its command runners (configuration, payment screen,
     * printer, payment request, authorization) over them, the SDK's storage (preferences, Paper
     * book and their holders), this device's description, the log files and the event scheduler,
     * and the core's parts: its start config, the resources it
     * closes, the pool its callbacks run on (whose countdown drops the running operation through
     * ActionRunner), the SDK core, the transaction handler over the terminal's data and the
     * device's location service, the printer output, the workflow status, the card reader
     * manager, the holders of the terminal's keys and of its last transaction, and the terminal's
     * state with the server connection of the start
     * config, whose client settings it applies, and the server client the core's requests go
     * through.
     */
    public static NavigationRouter create(AppConfig config) {
        TransactionController controller = new TransactionController();
        controller.appContext = config.context;
        controller.sdkConfig = config.sdkConfig;
        controller.resourceCloser = new ResourceCloser();
        // The SDK's storage: its preferences and its Paper book, ciphered with the key store's key
        // when the app config asks for secure storage.
        boolean secure = ((AppBase) config.context).getAppConfig().enableSecure;
        KeyEncoderSetup cipher = new KeyEncoderSetup(config.context, null);
        if (secure) {
            try {
                cipher.createKeyIfMissing();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        PreferenceStore2 preferences = new PreferenceStore2(cipher,
            config.context.getSharedPreferences("sdk_preferences", Context.MODE_PRIVATE), secure);
        Paper.init(config.context);
        SecureStorage.init(new CipherSerializer(cipher), cipher, new BookStore(), secure);
        MerchantIdHolder.instance = new MerchantIdHolder(preferences);
        ConfigHolder8.init(preferences);
        CardReaderTypeHolder.init(preferences);
        ConfigManager.initialize(() -> config.context);
        // Numbers the server messages (BaseMessage) from the same preferences.
        MessageNumberGenerator.instance = new MessageNumberGenerator(preferences);
        // This device: a known smart terminal, else the phone this soft POS runs on.
        DeviceInfo.instance = new DeviceInfo(config.context, config.sdkConfig.applicationId,
            new DeviceInfoConfig((TerminalType) new DeviceTypeMapper().convert(
                DeviceMatcher.isKnownDevice() ? DeviceType.SMART_POS : DeviceType.SOFT_POS)));
        // The server messages' shared state: the device id the server gave, this device, the
        // language answers come in, the last session and the token.
        DeviceIdStore.init(preferences);
        AppCore.init(DeviceInfo.instance, preferences, java.util.Locale.getDefault().getLanguage());
        // The SDK keeps its log in files for the send-logs operation when the remote config lets
        // the logs or crash reports be sent.
        RemoteConfig remote = ((AppBase) config.context).getRemoteConfig();
        controller.statusHolder.config.fileLogging = remote.isLogSendingEnabled() || remote.isEnabled();
        controller.statusHolder.fileLogWriter = new FileLogWriter(
            new LogFileWriter(config.context.getFilesDir(), "sdk", null), cipher, false);
        controller.scheduler = new EventDispatcher2(new EventClient() {
        }, new KeyBlock.Builder().build(), config.context);
        InterfaceManager core = new InterfaceManager(new HistoryStack(), new SessionStore(),
            new CommandDispatcher(), controller);
        core.dispatcher.state = core;
        core.storageAdapter = new StorageAdapter(preferences);
        core.authController = new AuthController(core, core.dispatcher, controller, core.history, core.sessionStore);
        core.config = new ConfigProvider5(core, core.dispatcher, controller, core.history, core.sessionStore);
        core.paymentView = new TransactionManagerImpl(core, core.dispatcher, controller, core.history, core.sessionStore);
        core.paymentCallback = new PrinterPresenter(core, core.dispatcher, controller, core.history, core.sessionStore);
        core.paymentRequest = new ExtendedPaymentRequest(core, core.dispatcher, controller, core.history, core.sessionStore);
        core.paymentSection = new FiscalOperation(core, core.dispatcher, controller, core.history, core.sessionStore);
        controller.threadPool = new DelayedCallback(new ActionRunner(config.store, core));
        controller.sdkComponents = new SdkComponents(new SdkCore(controller.dataStore), controller.threadPool);
        DeviceInfo.instance.readerModels = ((SdkCore) controller.sdkComponents.core).dataManager.schemeSupport.models;
        controller.transactionHandler = new DefaultTransactionHandler(controller.dataStore,
            new DefaultTransactionEngine(controller.dataStore,
                (LocationManager) config.context.getSystemService(Context.LOCATION_SERVICE)),
            controller.threadPool);
        controller.kernelAdapter = new KernelAdapter(new PaymentComponent(config.context, controller.dataStore),
            controller.dataStore, controller.threadPool);
        // The printer the receipts go to starts as the device's own one (none when it has none);
        // AppContext.setDeviceType changes it.
        controller.readerOutput = new SessionState3(
            HexUtils2.createDeviceAdapter(config.context, config.sdkConfig.printerSettings),
            controller.dataStore, controller.threadPool);
        controller.statusReporter = new StatusReporter();
        controller.cardReaderManager = CardReaderManager.getInstance();
        controller.cardReaderManager.reader = new KeyBundleHolder(controller.dataStore);
        // The reader chain the reader steps drive; no card flow listens to it yet when the core is made.
        controller.readerService = new ReaderService(new BluetoothReaderHolder(config.context, null));
        // A reader is activated with the app's built-in PIN pad texts; nothing gives its other options.
        controller.readerService.connector.settings = new RequestOptions2(
            new LocalizedTextSet(new PinpadMessages()), null, null, null, null, null, null, 0);
        controller.cardEventHandler = new ReaderEventHandler(controller.readerService.connector);
        KeyHolder.init();
        TerminalIdProvider.init(controller.transactionHandler.sessionInfo);
        LastTransactionStore.init();
        PublicKeyHolder.initialize();
        controller.terminalState = new ScheduledWorker(config.sdkConfig.initParams.connectionSettings,
            controller.threadPool, controller.registry);
        controller.applyConfig(config.sdkConfig);
        // The payment API a report run asks (PaymentRequestHandler): the session's credentials and
        // no page (PagingParams, read from JSON, none given), over the request manager.
        controller.paymentApi = new PaymentApiClient(new PaymentApiSettings(
            new ApiCredentials(core.sessionStore, controller.terminalState.gateway.encoder), new PagingParams()),
            new PaymentServiceImpl(), new ResponseErrorHandler());
        // The core's server client (RequestManager): the start config names no websocket, so no
        // server pushes; encrypted requests use the configured secret key when there is one.
        InitParams init = config.sdkConfig.initParams;
        SecretKeyHolder key = config.sdkConfig.securityConfig.secretKey;
        controller.initSdk(init, new StompClient(false, init.baseUrl, null, 5),
            key == null ? null : new HostHolder(key::getEncoded));
        NavigationRouter router = new NavigationRouter(config, controller, core);
        // The card flow's reader (ReaderProvider) works over this core.
        ReaderProvider.factory = () -> new CoreCardReader(router);
        return router;
    }

    /**
     * The connection to the processing server: the trust store named by the key alias, the
     * monitoring setup, and request logging in debug mode. Secrets go out as Base64 text; a missing
     * secret (a reader sign-in before the server asked for the password) has none.
     */
    public static ConnectionSettings createConnection(String keyAlias, MonitoringConfig monitoring,
                                                      boolean debugMode) {
        ConnectionSettings connection = new ConnectionSettings(keyAlias, new KeyConfig(),
            new ConnectionSettings.Encoder() {
                @Override
                public String encode(GuardedBytes secret) {
                    return secret == null ? null : Base64.encodeToString(secret.getBytes(), Base64.NO_WRAP);
                }
            }, monitoring);
        connection.verboseLogging = String.valueOf(debugMode);
        return connection;
    }

    /** One currency access over the core's session holder, which the terminal settings fill. */
    public synchronized CurrencyDao getCurrencyDao() {
        if (currencyDao == null) {
            currencyDao = new CurrencyDaoImpl(status.registry);
        }
        return currencyDao;
    }

    public ModuleRegistry getDataStore() {
        return status.dataStore;
    }

    public LanguageSwitcher getLanguageSwitcher() {
        return new DefaultLanguageSwitcher((InterfaceManager) base, status);
    }

    /** The interface core's storage of the terminal's data. */
    public StorageAdapter getStorage() {
        return ((InterfaceManager) base).storageAdapter;
    }

    /** The interface core's configuration runner. */
    public ConfigHolder10 getConfigHolder() {
        return ((InterfaceManager) base).config;
    }

    /** The interface core's configuration as the screens read it. */
    public ConfigProvider5 getProvider() {
        return (ConfigProvider5) getConfigHolder();
    }

    /** The core as the screens hand it work (OperationSession's status requests). */
    public CoreFacadeImpl getCoreFacade() {
        return new CoreFacadeImpl(status);
    }

    /** The payment screen that the interface core reports to. */
    public PaymentView4 getPaymentView() {
        return ((InterfaceManager) base).paymentView;
    }

    /** The payment view as the cash refund runs on it (RefundController2: subscribe, saveReceipt). */
    public PaymentView4 getOperations() { return getPaymentView(); }

    /** The interface core's request queue, as ReportPresenter2 closes the day through it. */
    public NetworkWorker getRequestQueue() {
        InterfaceManager core = (InterfaceManager) base;
        return new NetworkWorker(core, core.dispatcher, core.controller, core.history, core.sessionStore);
    }

    /** The core's operations on an external application's parent operation: its lookup in the payment view, its refund. */
    public TransactionService transactions() { return new TransactionService(this); }
    public PaymentView4 getTransactions() { return getPaymentView(); }
    public TransactionService getCardService() { return new TransactionService(this); }
    public PaymentView4 getExternalAppModule() { return getPaymentView(); }

    /** The interface core as the registry of the running operation's callback (its listener). */
    public InterfaceManager getCallbackRegistry() { return (InterfaceManager) base; }

    /** The payment view as the card reversal drives the reader through it. */
    public PaymentView4 readerManager() { return getPaymentView(); }

    /** The interface core's authorization runner, which an external application's authorization runs on. */
    public AuthController getNavigator() {
        return ((InterfaceManager) base).authController;
    }

    /** The core's operations on past operations (a card operation's reversal). */
    public OperationService getOperationService() { return new OperationService(this); }

    /** The interface core's payment section: the card reader's operation (a FiscalOperation). */
    public PaymentSection getOperation() {
        return ((InterfaceManager) base).paymentSection;
    }

    /**
     * Drops the current operation: tracked requests, the connected device, the session and the
     * command history (InterfaceManager.cancel).
     */
    public void reset() {
        ((InterfaceManager) base).cancel();
    }

    /** The same as reset, under the name a failed reversal's finish button calls (CancelDialogClickListener). */
    public void goBack() {
        reset();
    }

    /**
     * The core must have been initialized before its services are used: its server client, as for
     * init, not a signed-in terminal (an external application's call starts the app with no sign-in
     * and authorizes itself, ExternalApplicationFlow).
     */
    public void ensureInitialized() {
        init();
    }

    public void prepare() {
        ensureInitialized();
    }

    /**
     * The crash report (CrashHandler, then reportCrash) goes out over the core's server client,
     * signed in or not (the crash screen's send logs runs before sign-in too): that client is what
     * must exist, not a signed-in session.
     */
    public void init() {
        if (RequestManager.instance == null) {
            throw new IllegalStateException("The SDK is not initialized");
        }
    }

    /** The core's send-logs operation, which the configuration runner's subscribe runs. */
    public ConfigProvider5 reportCrash() {
        return getProvider();
    }
}
