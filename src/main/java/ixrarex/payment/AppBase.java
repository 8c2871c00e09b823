/*
 * Serves as the app's Application base and holds the app-wide objects: configs, locale stores,
 * core client, dispatcher and feature registry, most of them built lazily on first use. Android
 * calls attachBaseContext before onCreate, and that call already needs the locale store and the
 * asset config. Until onCreate sets instance, getContext therefore reaches the context through the
 * stored base context. onCreate installs the lifecycle observer, feature handlers, log listener
 * and crash handler. initialize then turns the merged terminal config and the remote config into
 * the core's SDK config and starts or reuses the shared NavigationRouter, while release and reset
 * take that state down again.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import io.paperdb.Paper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import T_T.ixrarex.T_T.SharedSchedulers;
import ru.fenvavo.softpos.alfaru.R;

public abstract class AppBase extends Application {

    /**
     * Built by initContextProvider, either from onCreate or on the first getContextProvider call;
     * setLocale writes the chosen language through it.
     */
    public LocaleManager contextProvider;

    /**
     * Built on the first getRepository call from the core client's data store, so it needs
     * initialize to have set coreClient.
     */
    public ProgressHolder repository;

    /**
     * Filled on the first getRemoteConfig call from the subclass's createRemoteConfig, then
     * reused.
     */
    public RemoteConfig remoteConfig;

    /**
     * Volatile so a write from one thread is seen by others; clearHistory and reset both set it to
     * null.
     */
    public volatile BaseTransactionPresenter sessionState;

    public LocaleManager2 localeStore;

    /**
     * The current operation's data: empty from the start (an external application's authorization
     * resets it before any transaction ran), a transaction's once one runs, null once it finishes.
     */
    public volatile TransactionData5 sessionManager = new TransactionData5();

    /**
     * Cleared by both clearHistory and reset.
     */
    public DeviceState paymentManager;

    /**
     * Set in attachBaseContext, then cleared and set to null in onCreate; only getContext reads
     * it, in the window before instance is set.
     */
    public static WeakReference<Context> baseContext;

    public CurrencyPresenter notifier;

    public PaymentMethodRegistry featureRegistry;

    /**
     * Set by initialize to the process-wide router kept in DialogUtils.router; reset sets it to
     * null.
     */
    public NavigationRouter coreClient;

    public TerminalConfig3 appConfig;

    public final AppState settings = new AppState();

    public EventDispatcher dispatcher;

    public final TransactionSelector transactionSelector = new TransactionSelector();

    /**
     * Built with this application in a field initializer, which runs before attachBaseContext.
     */
    public final OperationDayHolder operationDayHolder = new OperationDayHolder(this);

    public abstract RemoteConfig createRemoteConfig();

    /**
     * Set in onCreate; getContext and getResourceString treat null as meaning onCreate has not run
     * yet.
     */
    public static AppBase instance;

    public final Context getContext() {
        // onCreate sets instance before it drops baseContext, so the application context takes
        // over without a gap.
        return instance != null ? getApplicationContext() : baseContext.get();
    }

    public RemoteConfig getRemoteConfig() {
        // Created once on the first call; later calls return the cached object, and
        // createRemoteConfig is not called again.
        return (remoteConfig == null) ? (remoteConfig = createRemoteConfig()) : remoteConfig;
    }

    public LocaleManager getContextProvider() {
        if (contextProvider == null) {
            initContextProvider();
        }
        return contextProvider;
    }

    public final LocaleManager2 getLocaleStore() {
        if (localeStore == null) {
            initLocaleStore();
        }
        return localeStore;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Must come before the next line: getLocaleStore builds the asset config through
        // getContext, which at this point reaches a context only through this reference.
        baseContext = new WeakReference<>(base);
        // The context the application wraps is localized to the language code chosen by
        // getLanguage2.
        super.attachBaseContext(getLocaleStore().createLocalizedContext(base, getLanguage2()));
    }

    @SuppressLint("CheckResult")
    public void initialize(final Action3 onFinish) {
        DelegateWrapper delegateWrapper = new DelegateWrapper(this);
        InstanceProvider instanceProvider = new InstanceProvider(this);
        AppContextHolder.application = this;
        String languageName = getLanguageName();
        String appName = getString(R.string.app_name);
        // The merged asset config supplies identity, terminal and feature settings, and the remote
        // config supplies server, port, TLS and key data.
        TerminalConfig3 config = getAppConfig();
        ReferenceHolder referenceHolder = new ReferenceHolder(this);
        RemoteConfig remote = getRemoteConfig();

        SdkConfig.Builder sdkBuilder = new SdkConfig.Builder();
        sdkBuilder.applicationId = config.applicationId;
        sdkBuilder.environment = config.environment;
        sdkBuilder.debugMode = config.debugMode;
        sdkBuilder.bankId = config.bankId;
        sdkBuilder.sessionTimeout = config.sessionSeconds;

        NetworkConfig.Builder networkBuilder = new NetworkConfig.Builder();
        ServerConfig.Builder serverBuilder = new ServerConfig.Builder();
        serverBuilder.apiPath = remote.apiPath;
        serverBuilder.hosts = remote.hosts;
        networkBuilder.serverConfig = new ServerConfig(serverBuilder);
        ConnectionConfig.Builder connectionBuilder = new ConnectionConfig.Builder();
        // Integer.parseInt throws NumberFormatException when the remote port, or the key index
        // below, is not a decimal number.
        connectionBuilder.port = Integer.parseInt(remote.port);
        connectionBuilder.addresses = remote.hosts;
        networkBuilder.connectionConfig = new ConnectionConfig(connectionBuilder);
        // Boolean.parseBoolean gives false for anything other than "true" in any letter case,
        // including null.
        networkBuilder.useTls = Boolean.parseBoolean(remote.useTls);
        networkBuilder.certificate = remote.certificate;
        sdkBuilder.networkConfig = new NetworkConfig(networkBuilder);

        TerminalSettings.Builder settingsBuilder = new TerminalSettings.Builder();
        settingsBuilder.terminalSerial = config.terminalSerial;
        settingsBuilder.readerType = config.readerMode;
        settingsBuilder.receiptEnabled = config.showReceipt;
        settingsBuilder.terminalModel = config.terminalModel;
        settingsBuilder.pinpadEnabled = config.pinpadEnabled;
        settingsBuilder.cardholderNameShown = config.cardholderNameShown;
        settingsBuilder.soundEnabled = config.enableSound;
        settingsBuilder.offlineMode = config.enableOffline;
        settingsBuilder.contactlessLimit = config.contactlessLimit;
        settingsBuilder.terminalParams = new TerminalParamsConverter().convert(DialogUtils.toTerminalParams(remote));
        settingsBuilder.pinBypassAllowed = config.skipPin;
        settingsBuilder.attestationEnabled = config.attestationEnabled;
        sdkBuilder.terminalSettings = new TerminalSettings(settingsBuilder);
        sdkBuilder.paymentConfig = new PaymentOptionsFactory(config, referenceHolder, remote).create();

        SecurityConfig.Builder securityBuilder = new SecurityConfig.Builder();
        securityBuilder.keyAlias = remote.keyAlias;
        // The key bytes are cloned, so the array zeroed below is this copy and not the remote
        // config's own array.
        byte[] keyData = remote.keyData == null ? null : remote.keyData.clone();
        SecretKeyHolder secretKey;
        if (keyData == null) {
            secretKey = null;
        } else {
            secretKey = new SecretKeyHolder(keyData);
            // wipe the raw key material once it has been handed over
            Arrays.fill(keyData, (byte) 0);
        }
        securityBuilder.secretKey = secretKey;
        securityBuilder.keyIndex = Integer.parseInt(remote.keyIndex);
        securityBuilder.deviceId = remote.getDeviceId();
        sdkBuilder.securityConfig = new SecurityConfig(securityBuilder);

        MonitoringConfig.Builder monitoringBuilder = new MonitoringConfig.Builder();
        Context context = referenceHolder.context;
        Objects.requireNonNull(context);
        monitoringBuilder.serverUrl = context.getString(R.string.monitoring_server_url);
        monitoringBuilder.enabled = Boolean.valueOf(config.monitoringEnabled);
        sdkBuilder.monitoringConfig = new MonitoringConfig(monitoringBuilder);

        // The core connects to the first configured host, as this build and with the configured
        // device id; its client takes the same server and this build's name and version.
        String host = remote.hosts.get(0);
        String version = sdkBuilder.paymentConfig.appVersion;
        // An address saved through the toolbar's change-server dialog is the server's URI.
        String saved = ServerSettings.getServerAddress(this, config.debugMode);
        String baseUrl = saved != null ? saved : (networkBuilder.useTls ? "https://" : "http://") + host + ":" + connectionBuilder.port + remote.apiPath;
        SdkSettings.Builder clientBuilder = new SdkSettings.Builder();
        clientBuilder.debugEnabled = config.debugMode;
        clientBuilder.serverHost = host;
        clientBuilder.serverPort = connectionBuilder.port;
        clientBuilder.appName = appName;
        clientBuilder.appVersion = version;
        sdkBuilder.settings = new SdkSettings(clientBuilder, null);
        sdkBuilder.initParams = new InitParams(baseUrl, host, connectionBuilder.port,
                NavigationRouter.createConnection(securityBuilder.keyAlias, sdkBuilder.monitoringConfig, config.debugMode),
                version, securityBuilder.deviceId);

        SdkConfig sdkConfig = new SdkConfig(sdkBuilder);
        AppConfig info = new AppConfig(languageName, this, instanceProvider, delegateWrapper, appName, sdkConfig);

        NavigationRouter instance;
        // The router is created once per process under the DialogUtils class lock; a later
        // initialize reuses DialogUtils.router until release clears it, and the info built above
        // then goes unused.
        synchronized (DialogUtils.class) {
            instance = DialogUtils.router;
            if (instance == null) {
                instance = NavigationRouter.create(info);
                DialogUtils.router = instance;
            }
        }
        this.coreClient = instance;
        // The shown screen registers itself as the dispatcher's listener; reset drops both.
        this.dispatcher = new EventDispatcher();

        OperationsHolder holder = new OperationsHolder(this, onFinish);
        // When the router already reports ready, the holder gets SUCCESS at once and none of the
        // startup work below runs again.
        if (instance.status.isReady()) {
            holder.onResult(InitStatus.SUCCESS);
        } else {
            InterfaceManager core = (InterfaceManager) instance.base;
            TransactionController controller = core.controller;

            SdkInitHolder emvInit = controller.sdkInit;
            int period = emvInit.period;
            // fall back to 180 seconds when no positive period is configured
            int number = period <= 0 ? 180 : period;
            // The initial delay is 0, so the first run is immediate; after that it repeats every
            // number seconds on the init holder's scheduler.
            emvInit.scheduler.scheduleAtFixedRate(new EventDispatcherTask(emvInit), 0L, number, TimeUnit.SECONDS);
            TransactionStatusHolder aid = controller.statusHolder;
            if (aid.config.fileLogging) {
                FileLogWriter fileLogWriter = aid.fileLogWriter;
                Logger3 logger = Log2.logger;
                // The listener list is shared, so additions happen only while holding
                // Logger3.logLock.
                ReentrantLock reentrantLock = Logger3.logLock;
                reentrantLock.lock();
                Logger3.listeners.add(fileLogWriter);
                reentrantLock.unlock();
            }
            // The init state is set to OK before the chain starts, not after the chain succeeds.
            core.initHolder.status = SdkInitHolder.InitState.OK;
            InitializationTask runInitialization = new InitializationTask(core);

            // The three steps run in this order on SharedSchedulers.newThread.
            Disposable runnable = new ProgressHolderWrapper<>(runInitialization).then(new ExchangeKeysResultMapper(core)).then(new StatusPoller(core))
                    .runOn(SharedSchedulers.newThread)
                    .start(new SecurityCheckRunnable(core, holder), holder);
            // Kept in core.disposables so that release's disposables.dispose() stops the chain if
            // it is still running.
            core.disposables.add(runnable);
        }
    }

    public ProgressHolder getRepository() {
        // Uses coreClient, so a call before initialize fails with a NullPointerException.
        if (repository == null)
            repository = new ProgressHolderImpl(coreClient.getDataStore());
        return repository;
    }

    public Locale getLocale() {
        LocaleManager2 store = getLocaleStore();
        // With no language selected yet, the device's default language is chosen, the same
        // fallback that getLanguage2 and getLanguageName use.
        if (store.selected == null) {
            store.setSelected(Locale.getDefault().getLanguage());
        }
        return store.toLocale(store.selected.code);
    }

    /**
     * The card slip template's text (assets/slip_template.json, as SlipBuilder reads it), or null
     * when it can't be read.
     */
    public String getSlipTemplate() {
        try {
            // The IOException covers both a missing asset and a read failure, so callers must
            // handle null.
            return DialogUtils.readAllText(getAssets().open("slip_template.json"));
        } catch (IOException e) {
            Log2.log(e);
            return null;
        }
    }

    public TerminalConfig3 getAppConfig() {
        // Built once; later calls return the cached result of the merge.
        if (appConfig == null) {
            Supplier2<Context> contextSupplier;
            ConfigParser parser = new ConfigParser(contextSupplier = this::getContext);
            AssetConfigSource source = new AssetConfigSource(contextSupplier);
            ExternalConfig defaults = parser.loader.load(source, "external_default_config.json", ExternalConfig.class);
            parser.checkLoaded(defaults, "external_default_config.json");
            ExternalConfig custom = parser.loader.load(source, "external_custom_config.json", ExternalConfig.class);
            parser.checkLoaded(custom, "external_custom_config.json");
            // Defaults are merged onto an empty TerminalConfig3 first and the custom file second,
            // so a value set in both files comes from the custom file; checkLoaded runs on each
            // file before merging.
            appConfig = parser.merge(parser.merge(new TerminalConfig3(), defaults), custom);
        }
        return appConfig;
    }

    public final String getLanguage2() {
        // The order is the config's languageOverride, then the saved language, then the locale
        // store's selection; the saved language is read even when the override wins.
        String language = getContextProvider().getSavedLanguage();
        if (getAppConfig().languageOverride != null)
            return getAppConfig().languageOverride.code;
        if (language != null)
            return language;
        LocaleManager2 store = getLocaleStore();
        if (store.selected == null) {
            store.setSelected(Locale.getDefault().getLanguage());
        }
        return store.selected.code;
    }

    public String getLanguageName() {
        LocaleManager2 store = getLocaleStore();
        if (store.selected == null) {
            store.setSelected(Locale.getDefault().getLanguage());
        }
        // Returns the iso3 form, whereas getLanguage2 returns the code form.
        return store.selected.iso3;
    }

    /** The app's settings, as the settings screen reads them (its getSettings). */
    public TerminalConfig3 getSettings() { return getAppConfig(); }

    /** Checks the items of the server's answer before an external application's operation goes on. */
    public ItemValidator getValidator() { return new ItemValidator(); }

    /** Builds the core's requests from the terminal's session (ReportPresenter2's close day). */
    public OperationsRequestFactory getRequestFactory() {
        // Casts the router's base to InterfaceManager, so initialize must have run first.
        return new OperationsRequestFactory(((InterfaceManager) coreClient.base).sessionStore);
    }

    /** The terminal's config, as the slip reprint (SessionRefreshTask) reads it. */
    public TerminalConfig3 getTerminal() { return getAppConfig(); }

    /** This device as the core describes it (DeviceInfo, set up by NavigationRouter.create). */
    public DeviceInfo getDeviceConfig() {
        return DeviceInfo.getInstance();
    }

    public ActivityContext getActivityHolder() {
        // Requires onCreate to have installed lifecycleTracker. A notification's ProxyActionActivity
        // (no ActivityContext, finished at once) is no screen of the app.
        Object current = ((ActivityLifecycleObserver) lifecycleTracker).currentActivity.get();
        return current instanceof ActivityContext ? (ActivityContext) current : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before baseContext is dropped, so getContext switches to getApplicationContext with
        // no gap.
        instance = this;
        // The session SessionHelper ends (an unknown session, a closed day, a new push token).
        SessionHelper.activeSession = this;

        baseContext.clear();
        baseContext = null;
        // The observer is kept in lifecycleTracker, which getActivityHolder and the crash
        // handler's value supplier both read.
        ActivityLifecycleObserver observer = (ActivityLifecycleObserver) (this.lifecycleTracker = new ActivityLifecycleObserver());
        Objects.requireNonNull(observer);
        registerActivityLifecycleCallbacks(observer);
        // Both init methods return at once when attachBaseContext has already built their objects.
        initContextProvider();
        initLocaleStore();

        PaymentMethodRegistry registry = featureRegistry = new PaymentMethodRegistry();
        FeatureApiRegistry mappingsHolder = new FeatureApiRegistry();
        ActivityType[] values = ActivityType.values();
        // Only the first three ActivityType constants get an entry, so the enum needs at least
        // three; each one is mapped to its class name in FeatureApiRegistry.
        for (int i = 0; i < 3; i++) {
            ActivityType type = values[i];
            Marker3 handler = null;

            try {
                String className = mappingsHolder.apiImplClasses.get(type);
                Objects.requireNonNull(className);
                // A missing class leaves handler null, which is stored as a disabled feature. A
                // type with no class name throws NullPointerException, an inaccessible or
                // non-instantiable class stops startup with IllegalStateException, and a class
                // that is not a Marker3 throws IllegalArgumentException.
                handler = (Marker3) Class.forName(className).newInstance();
            } catch (ClassNotFoundException e) {
                // the feature's implementation is not part of this build
            } catch (IllegalAccessException | InstantiationException e) {
                ReflectiveOperationException e1 = e;
                Log2.logger.log(LogLevel.ASSERT, null, e1, new Object[0]);
                throw new IllegalStateException(e1);
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("Feature type and class aren't consistent");
            }
            Log2.info("%s feature is enabled: %s", type.value, handler != null);
            registry.handlers.put(type, handler);
        }
        PhoneNumberHolder.phoneNumber = getString(R.string.phone_number);
        notifier = new CurrencyPresenter(this);

        AnalyticsTracker.eventCategory = getAppConfig().terminalType;

        boolean consoleLogging = getAppConfig().consoleLogging;
        Logger2 logListener = new Logger2();
        Logger3 logger = Log2.logger;
        final ReentrantLock reentrantLock = Logger3.logLock;
        reentrantLock.lock();
        Logger3.listeners.add(logListener);
        reentrantLock.unlock();

        Objects.requireNonNull(lifecycleTracker);
        FieldSupplier2 valueProvider = new FieldSupplier2(lifecycleTracker);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Replaces the process-wide default handler; CrashHandler receives the previous handler
        // together with a supplier built on the lifecycle observer.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, previous, valueProvider));
        Log2.info("CrashHandler", "CrashHandler has been installed.");

        try {
            SharedPreferences sp = getSharedPreferences("LastApplicationUpdateTime", MODE_PRIVATE);
            // On first run nothing is stored yet, so the default 0 differs from the package's
            // update time and the clear below runs then as well.
            long prevUpdateTime = sp.getLong("LastApplicationUpdateTime", 0l);
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            long curUpdateTime = packageInfo.lastUpdateTime;
            // Paper storage is wiped whenever the package's lastUpdateTime changes, as after an
            // install or update; the new time is then stored so later starts skip the wipe.
            if (prevUpdateTime != curUpdateTime) {
                Paper.clear(getContext());
                sp.edit().putLong("LastApplicationUpdateTime", curUpdateTime).apply();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log2.warn("Can't clear the data from old application version ", e);
        }
    }


    public void setLocale(Language lang) {
        LocaleManager contextProvider = getContextProvider();
        String iso2 = lang.code;
        // Saved with apply, so the preference is written to disk asynchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contextProvider.contextProvider.get()).edit();
        editor.putString("Locale.Helper.Selected.Language", iso2);
        editor.apply();
        getLocaleStore().createLocalizedContext(getApplicationContext(), lang.code);
        NavigationRouter coreClient = this.coreClient;
        String iso3 = lang.iso3;
        // Without a core client, only the saved preference and the localized context change; with
        // one, the SDK's locale state receives the iso3 code under both the core's lock and the
        // state's lock.
        if (coreClient != null) {
            DefaultLanguageSwitcher switcher = (DefaultLanguageSwitcher) coreClient.getLanguageSwitcher();
            InterfaceManager core = switcher.core;
            synchronized (core) {
                TransactionController controller = switcher.controller;
                try {
                    Objects.requireNonNull(controller.settings.localeProvider);
                    Objects.requireNonNull(SdkLocale.getInstance());
                    LocaleState state = SdkLocale.state;
                    synchronized (state) {
                        state.language = iso3;
                    }
                    // Listeners are notified both on success and in the catch below, where the
                    // exception is otherwise dropped.
                    LocaleNotifier.notifyChanged(null);
                } catch (Exception e) {
                    e.getMessage();
                    LocaleNotifier.notifyChanged(null);
                }
            }
        }
    }

    public Marker13 lifecycleTracker;

    /**
     * Forgets the operation the app last opened (paymentManager, which the main screen would open
     * again) and the presenter of the last session, before an external operation starts.
     */
    public void clearHistory() {
        paymentManager = null;
        sessionState = null;
    }

    /** Starts the core if it is not running yet (initialize), then runs the given step. */
    public void navigate(Action3 step) {
        initialize(step);
    }

    public void submitEvent() {
        // Builds the showcase feature's listener from the current language, the remote terminal
        // params, a lookup of the current screen and the payment options; getShowcase relies on
        // the registry that onCreate created.
        ResponseCallbackHolder instance = new ResponseCallbackHolder(
                getLanguageName(),
                DialogUtils.toTerminalParams(getRemoteConfig()), this::getActivityHolder,
                new PaymentOptionsFactory(getAppConfig(), this::getContext, getRemoteConfig()).create());
        featureRegistry.getShowcase().setListener(instance);
    }

    public void release() {
        // Under the core's lock, this stops the core, shuts down its controller, disposes pending
        // work and drops its references. Clearing DialogUtils.router makes the next initialize
        // build a new router, but coreClient itself stays set, unlike in reset.
        InterfaceManager instance = (InterfaceManager) coreClient.base;
        synchronized (instance) {
            instance.stop();
            instance.controller.shutdown();
            instance.disposables.dispose();
            instance.listener = null;
            instance.eventListener = null;
            instance.readerStatusListener = null;
            instance.config = null;
            instance.paymentSection = null;
            instance.controller = null;
            instance.initHolder = null;
            instance.disposables = null;
            // The progress task's executor is shut down and its running flag cleared before the
            // reference to the task is dropped.
            RepeatingTask2 task = instance.progressTask;
            task.executor.shutdown();
            task.running.set(false);
            instance.progressTask = null;
            instance.authController = null;
            instance.storageAdapter = null;
            instance.transactionMarker = null;
            instance.paymentRequest = null;
            instance.cardListener = null;
            instance.sessionStore = null;
            DialogUtils.router = null;
        }
        // Showcase state is cleared only when that feature has a handler.
        if (featureRegistry.hasHandler(ActivityType.SHOWCASE)) {
            clearFeatures();
        }
    }

    public static String getResourceString(int resId) {
        AppBase context = instance;
        // Returns "" instead of failing when called before onCreate.
        return (context == null) ? "" : context.getResources().getString(resId);
    }

    public void clearFeatures() {
        featureRegistry.getShowcase().clear();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log2.warn("onTrimMemory %s", level);
    }

    public void reset() {
        // Unlike release, this only drops the app's own references and stops nothing inside the
        // core.
        coreClient = null;
        paymentManager = null;
        dispatcher = null;
        sessionState = null;
        sessionManager = null;
        if (featureRegistry.hasHandler(ActivityType.SHOWCASE)) {
            clearFeatures();
        }
    }

    public final void initContextProvider() {
        // Repeated calls are harmless, since both attachBaseContext and onCreate can reach this
        // method.
        if (contextProvider != null)
            return;
        // Passes method references, so the manager reads the context and configs only when it
        // needs them.
        contextProvider = new LocaleManager(this::getContext, this::getRemoteConfig, this::getAppConfig, this::setLocale);
    }

    public final void initLocaleStore() {
        if (localeStore != null)
            return;
        // Calls getAppConfig three times, but only the first call can build the config and the
        // others return the cached one.
        localeStore = new LocaleManager2(getAppConfig().language, getAppConfig().rtlEnabled, getAppConfig().languages);
    }

}
