/*
 * Runs a card transaction on a TransactionView. showData copies the saved operation access
 * configuration into the settings and transaction objects, and startCardRead turns them into
 * reader parameters and starts either manual card entry or a card transaction through the
 * connection in deps. Session events come back through onOpened, which completes the operation or
 * hands it to onApproved, and onClosed, which declines it. Subclasses supply requiresSignature and
 * may override checkTransactionDetails and onApproved. showData must run before startCardRead,
 * because it sets internalHandler and the kernel, limit and schema fields that startCardRead
 * reads.
 */
package ixrarex.payment;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class TransactionPresenter2 extends BaseStateHandler<TransactionView> implements ActivityAttachable<TransactionView>, SessionObserver {

    /**
     * Receives the terminal, merchant and currency data that showData copies from the saved
     * configuration.
     */
    public final TransactionData5 transaction;
    /**
     * Holds the amount, entry mode, kernel limits and schema that startCardRead turns into reader
     * parameters; declineTransaction also clears its sensitive fields.
     */
    public final TransactionResponse2 settings;

    /**
     * Gives the terminal connection used for attach, manual entry and card transactions, and the
     * operation key that showData uses to look up the saved configuration.
     */
    public final DisconnectHelper deps;

    public TransactionPresenter2(ModuleRegistry context, DisconnectHelper transactionDeps, TransactionResponse2 settings, TransactionData5 transaction, LocationHelper dataSource, ResultCallback5<TransactionView, ?> handlerFactory, ConfirmationFlow<TransactionView, ConfirmRequest> actionProcessor) {
        super(context, handlerFactory, actionProcessor, dataSource);
        this.deps = transactionDeps;
        this.settings = settings;
        this.transaction = transaction;
    }

    @Override
    public void attach(Activity activity) {
        deps.connection.attach(activity);
    }

    @Override
    public void setLoading(boolean state) {
        // The loading state is stored on the transaction as its skipCompleteTransaction flag.
        transaction.skipCompleteTransaction = state;
    }

    @Override
    public void showProgress() {
        // The view's completion is posted through deps instead of being run here, and
        // internalHandler is read when the action executes.
        deps.post(new Action4() {
            @Override
            public void execute() {
                TransactionPresenter2.this.internalHandler.complete();
            }
        }, null);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        OperationType state;
        // The state is read under this object's lock, and the check below uses only the local
        // copy.
        synchronized (this) {
            state = this.state;
        }
        // A reversal of the last operation also shows a full error once progress is hidden; every
        // other state only hides progress.
        if (state == OperationType.REVERSAL_OF_LAST) {
            showError(RequestMode.FULL);
        }

    }

    @Override
    public void onOpened(TransactionEvent msg) {
        transaction.transactionState.locked = true;
        // The session is locked first. When confirmation is enabled, this object must be a
        // PaymentOperation or the cast throws. checkTransactionDetails() returns false unless a
        // subclass overrides it, so onApproved() is reached only in that case.
        if (FeatureFlags.getInstance().confirmationEnabled
                && ((PaymentOperation) this).settings.operationType != CardOperationType.REVERSAL_OF_LAST
                && checkTransactionDetails()) {
            onApproved(msg);
        } else {
            completeApprovedTransaction();
        }
    }

    @Override
    public void onClosed(TransactionEvent msg) {
        // Every closed session is declined; the decline type comes from the event's advice.
        declineTransaction(msg);
    }

    @Override
    public void notSupported() {
        LocationHelper locationSource = this.dataSource;
        Objects.requireNonNull(locationSource);
        try {
            locationSource.locationManager.removeUpdates(locationSource);
        } catch (SecurityException ignored) {
            // ignored when the location permission is missing
        }
        // The handler is released before handlerFactory receives it, so the callback always gets
        // an already released handler.
        internalHandler.release();
        handlerFactory.onResult(internalHandler);
    }

    // Transaction Flow steps

    public void completeApprovedTransaction() {
        // True only when cardHolder is set and verified.
        boolean request =  settings.cardHolder != null && settings.cardHolder.isVerified();
        internalHandler.startCardReading(request, transaction);
        // Only subclasses that need a signature go on at once to prepare and complete the
        // transaction; the others only start card reading here.
        if (requiresSignature()) {
            Log2.log("Calling completeApprovedTransaction");
            internalHandler.prepare(transaction);
            internalHandler.complete();
        }
    }

    /** Completes the operation; printReport asks for its report where a presenter prints one. */
    public void complete(boolean printReport) {
        // This base ignores printReport, so complete and finish both end in
        // internalHandler.complete().
        finish();
    }

    /** Ends the operation on the view. */
    public void finish() {
        internalHandler.complete();
    }

    public boolean checkTransactionDetails() {
        // Returning false keeps onOpened on completeApprovedTransaction for every presenter that
        // doesn't override this.
        return false;
    }

    public void onApproved(TransactionEvent msg) {

    }

    public void declineTransaction(TransactionEvent msg) {
        PaymentError type;
        // Maps by the ordinal of the advice, so reordering AdviceStatus changes the decline type.
        // Ordinals 3 and 5 also set settings.checked. Any other ordinal gives DECLINE_NO_REQUIRES.
        switch (msg.advice.ordinal()) {
            case 3:
                settings.checked = true;
                type = PaymentError.DECLINE_REVERSAL;
                break;
            // For example, an advice with ordinal 4 gives DECLINE_CAPTURE and leaves
            // settings.checked as it was.
            case 4:
                type = PaymentError.DECLINE_CAPTURE;
                break;
            case 5:
                settings.checked = true;
                type = PaymentError.DECLINE_REVERSAL_CAPTURE;
                break;
            default:
                type = PaymentError.DECLINE_NO_REQUIRES;
        }

        // No card data goes into the error: its constant is shared by every holder, and the decline
        // text shows its code and host fields.
        settings.clearSensitiveFields();
        // The error carries the transaction data and no second value.
        internalHandler.declineWith(type, new SessionError(transaction, null));
    }

    public abstract boolean requiresSignature();

    // Transaction Flow loading settings and preparing for card reading

    @Override
    public void showData(TransactionView handler) {
        // The state becomes REGISTER first. A null handler keeps the view set earlier, so
        // internalHandler may still be null if none was ever given.
        setState(OperationType.REGISTER);
        if (handler != null) {
            this.internalHandler = handler;
        }

        // Transaction
        TransactionData5 transaction = this.transaction;
        TransactionResponse2 settings = this.settings;
        DisconnectHelper deps = this.deps;

        // The saved configuration is looked up by the operation's key. When none is found, every
        // copy below is skipped and card reading starts with the fields as they already are.
        PaymentConfig saved = OperationAccessStore.getInstance().find(deps.getOperation().key);

        if (saved != null) {
            // set kernel settings
            settings.currencyCode = saved.kernelConfig.currencyCode;
            settings.screenConfig = saved.kernelConfig.screenConfig;
            settings.terminalData = saved.kernelConfig.terminalData;

            transaction.currencyCode = saved.kernelConfig.currencyCode;
            transaction.terminalData = saved.kernelConfig.terminalData;
            transaction.terminalId = saved.access.terminalId;
            transaction.merchantId = saved.access.merchantId;
            transaction.operationMode = saved.kernelConfig.operationMode;

            // merchant
            MerchantInfo info = saved.access.merchant;
            // A missing merchant is only logged, and the firm fields keep whatever values they
            // had.
            if (info == null) {
                Log2.info("Merchant field from GetOperationAccessResponse is NULL");
            } else {
                transaction.firmTitle = info.getName();
                transaction.firmAddress = info.getAddress();
                transaction.firmCity = info.getCity();
                transaction.firmInn = info.getInn();
                transaction.firmPhone = info.getPhone();
                transaction.firmLegalName = info.getLegalName();
                transaction.merchantCategoryCode = info.getCode();
            }

            // Card operation mode
            KernelConfig kernel = saved.kernelConfig;
            settings.entryMode = (CardEntryMode) new CardEntryModeParser().map(kernel.entryMode);

            settings.accessId = saved.access.accessId;

            settings.floorLimit = kernel.floorLimit;
            settings.cvmLimit = kernel.cvmLimit;
            settings.printSettings = saved.access.printSettings;
            settings.receiptSettings = saved.access.receiptSettings;

            // Two limit sets are built from the kernel, one from its loading values and one from
            // its status values; startCardRead converts them into the reader's limits and fallback
            // limits.
            TransactionResponse2.Details.Builder loadingBuilder = new TransactionResponse2.Details.Builder();
            loadingBuilder.powerOnQC = kernel.loadingPowerOn;
            loadingBuilder.extendedOn = kernel.loadingExtendedOn;
            loadingBuilder.timeoutQC = kernel.loadingTimeout;
            loadingBuilder.extendedOff = kernel.loadingExtendedOff;
            TransactionResponse2.Details cardLoadingDetails = new TransactionResponse2.Details(loadingBuilder, null);
            TransactionResponse2.Details.Builder statusBuilder = new TransactionResponse2.Details.Builder();
            statusBuilder.powerOnQC = kernel.statusPowerOn;
            statusBuilder.extendedOn = kernel.statusExtendedOn;
            statusBuilder.timeoutQC = kernel.statusTimeout;
            statusBuilder.extendedOff = kernel.statusExtendedOff;
            TransactionResponse2.Details statusReadingDetails = new TransactionResponse2.Details(statusBuilder, null);
            settings.cardLoadingDetails = cardLoadingDetails;
            settings.statusReadingDetails = statusReadingDetails;

            // The value holders restart as an empty map on each showData, and startCardRead passes
            // them as the reader's config.
            settings.valueHolders = new ConfigHolder3(new HashMap<>());

            // preparing data for schema
            settings.schema = new TerminalConfigBuilder(settings.transactionDevice, settings.amountInfo, settings.terminalId, settings.terminal, settings.operationType, saved).build();

            // saving configuration for update
            String saveId = saved.firmware.id;
            // A firmware entry without an id leaves the stored reader configuration untouched.
            if (saveId != null) {
                boolean run = HexUtils2.isDifferent(ConfigManager.getInstance().readerConfig.firmwareId, saved.firmware.id) || HexUtils2.isDifferent(ConfigManager.getInstance().readerConfig.firmwareVersion, saved.firmware.version);
                // When HexUtils2.isDifferent reports a changed id or version, the reader
                // configuration is marked DOWNLOAD_REQUIRED, takes the new id, data and version,
                // and is saved.
                if (run) {
                    ConfigManager.getInstance().readerConfig.downloadStatus = DownloadStatus.DOWNLOAD_REQUIRED;
                    ConfigManager.getInstance().readerConfig.firmwareId = saveId;
                    ConfigManager.getInstance().readerConfig.firmwareData = saved.firmware.data;
                    ConfigManager.getInstance().readerConfig.firmwareVersion = saved.firmware.version;
                    ConfigManager.getInstance().saveReaderType();
                }
            }
        }
        // Card reading starts whether or not a saved configuration was found.
        startCardRead(false);
    }

    public void startCardRead(boolean check) {
        // Transaction
        TransactionView currentView = internalHandler;
        TransactionResponse2 settings = this.settings;
        DisconnectHelper deps = this.deps;
        TransactionData5 transaction = this.transaction;

        // The handler, listener and session are built around the current view, so a null
        // internalHandler passes null into each of them.
        CardTransactionHandler view = new CardTransactionHandler(this, currentView, settings, deps, transaction, this);

        ForwardingListener2 callbacks = new ForwardingListener2(currentView);

        FeatureConfig features = this.context.featureConfig;

        CardReadSession room = new CardReadSession(settings, transaction, deps, currentView, view, callbacks, features);

        ParserFactory converter = new ParserFactory();

        Settings2.Builder tags = new Settings2.Builder();
        tags.sessionId = settings.sessionId;

        tags.transactionType = (TransactionType7) new TransactionTypeConverter().fromData(settings.operationType);
        // The amount goes in as decimal text, and the currency falls back to "643" when settings
        // has none.
        tags.code = String.valueOf(settings.amount);

        tags.identifier = settings.terminal.code;
        tags.title = String.valueOf(settings.terminal.exponent);
        tags.subtitle = HexUtils2.orDefault(settings.currencyCode, "643");

        tags.orderId = settings.orderId;
        tags.orderDescription = settings.orderDescription;

        // A null entry mode reads CHIP; ordinal 2 gives MAGNETIC, ordinal 0 gives CHIP_MAGNETIC,
        // and any other ordinal, such as 1, gives CHIP.
        CardReadMode mode = settings.entryMode == null ? CardReadMode.CHIP : settings.entryMode.ordinal() == 2 ? CardReadMode.MAGNETIC : settings.entryMode.ordinal() == 0 ? CardReadMode.CHIP_MAGNETIC : CardReadMode.CHIP;
        tags.readMode = mode;

        CardReadOptions.Builder readOptions = new CardReadOptions.Builder();
        FeatureFlags featureFlags = FeatureFlags.getInstance();
        boolean enabled;
        // Only the enabled flag is read under the flags object's lock; the other three flags are
        // read without it.
        synchronized (featureFlags) {
            enabled = featureFlags.enabled;
        }
        readOptions.enabled = enabled;
        readOptions.logging = FeatureFlags.getInstance().logging;
        readOptions.fallback = FeatureFlags.getInstance().fallback;
        readOptions.encrypted = FeatureFlags.getInstance().encrypted;
        tags.readOptions = new CardReadOptions(readOptions, null);

        // Seconds become milliseconds, for example 30 gives 30000; null stays null. The int cast
        // wraps once the milliseconds pass the int range.
        tags.maxLength = settings.timeoutSeconds != null ? Integer.valueOf((int) TimeUnit.SECONDS.toMillis(settings.timeoutSeconds)) : null;

        tags.prefix = MerchantIdHolder.getInstance().getMerchantCategoryCode();
        tags.suffix = MerchantIdHolder.getInstance().getMerchantNameAndLocation();

        tags.floorLimit = settings.floorLimit;
        tags.cvmLimit = settings.cvmLimit;

        tags.screenConfig = (ScreenConfig) new ScreenConfigParser().map(settings.screenConfig);
        tags.terminalData = settings.terminalData;

        tags.config = settings.valueHolders;

        // Without a currency in the feature config, the currency format is left unset.
        CurrencyInfo currency = features.get(settings.currencyCode).currency;
        Format amountInfo;
        if (currency != null) {
            amountInfo = new Format(currency.code, currency.symbol);
        } else {
            amountInfo = new Format();
        }

        tags.amountInfo = amountInfo;
        // Without a schema (no saved configuration) these stay null.
        tags.params = settings.schema != null ? settings.schema.outputs : null;
        tags.applications = settings.schema != null ? settings.schema.keysSource : null;
        // The two limit sets built in showData become the reader's limits and fallback limits;
        // without a saved configuration they are whatever settings already held.
        tags.limits = converter.map(settings.cardLoadingDetails);
        tags.fallbackLimits = converter.map(settings.statusReadingDetails);

        if (settings.schema != null) {
            tags.snapshot = settings.schema.snapshot;
            if (settings.schema.items != null) {
                // The selected entry is matched by the currency code.
                tags.item = HexUtils2.findByKey(settings.schema.items, settings.terminal.code, KeyFilter.INSTANCE);
            }
            ScreenData screenData = new ScreenData();
            screenData.schemaData = settings.schema.schemaData;
            // Schema entries are filtered by ParamsConsumer and written into screenData by
            // ScreenDataFiller.
            ObservableStream entries = RxPlugins.stream(new EntryCollector(converter, screenData).entrySet());
            ObservableStream filtered = ((ReferencePipeline) entries).filter(new ParamsConsumer(converter, settings));
            ((ReferencePipeline) filtered).forEachItem(new ScreenDataFiller(converter, settings));
            // The schema data was set just above, so a non-null schemaData alone is enough to send
            // screenData.
            boolean hasScreenData = screenData.params != null || screenData.errors != null || screenData.extras != null || screenData.schemaData != null;
            tags.screenData = hasScreenData ? screenData : null;
        }

        Settings2 params = tags.build();

        // The request takes the operation type and amount from the session's config and the
        // current time as its date.
        room.requestBuilder.transactionType = room.config.operationType;
        room.requestBuilder.transactionAmount = room.config.amount;
        room.requestBuilder.transactionDate = new Date();
        HexUtils2.logTick("Loading configuration completed and read card process was started");

        TransactionResponse2 config = room.config;
        // MANUAL entry goes to manual card entry. Every other entry mode reads the card.
        if (config.paymentMethod == EntryMode.MANUAL) {
            ManualCardPaymentSettings options = config.manualCardSettings;
            JsonBuilder builder = new JsonBuilder();
            builder.applyDefaults();
            Gson creator = builder.create();
            // Manual entry needs manualCardSettings; a null value throws NullPointerException
            // here.
            Objects.requireNonNull(options);
            // The initial data is the JSON of a ManualPaymentInfo whose three fields are all null.
            String initial = creator.toJson(new ManualPaymentInfo(null, null, null));

            ScreenConfig screen = (ScreenConfig) new ScreenConfigParser().map(config.screenConfig);
            CardOperationType type = config.operationType;
            long amount = config.amount;
            String payload = config.terminalData;

            TransactionData data = new TransactionData(initial, null, null, null, screen, type, amount, payload);
            DisconnectHelper deviceHandle = room.deps;
            TransactionResponse2 response2 = room.config;

            ManualPaymentStarter func = new ManualPaymentStarter(response2, room.view);
            ManualCardCallbacks response = new ManualCardCallbacks(room, func);

            ManualRequestMapper encoder = new ManualRequestMapper();
            ManualResponseMapper decoder = new ManualResponseMapper();

            // The request and callbacks are converted by their mappers, then the manual payment is
            // started on the connection.
            deviceHandle.connection.startManualPayment((ManualPaymentRequest) encoder.map(data), (ManualPaymentCallback) decoder.map(response));
        } else {
            DisconnectHelper deps2 = room.deps;
            CardTransactionHandler readParameters = room.readParameters;

            CardReadingCallbacks reading = new CardReadingCallbacks(room);
            CardFallbackCallbacks callbacks2 = new CardFallbackCallbacks(room);

            ForwardingListener2 flags = room.flags;

            // Without a schema, the application request factory gets a null connection.
            ConnectionInfo connection = config.schema != null ? config.schema.connection : null;
            Settings3 error = new Settings3(connection);
            TerminalCallbacks coil = deps2.connection;

            TransactionRequestMapper configFactory = new TransactionRequestMapper();

            PaymentEventMapper keyFactory = new PaymentEventMapper();
            CardActionMapper configMapper = new CardActionMapper();
            EventHandler response1 = new EventHandler(new ProcessorFactory(), callbacks2);
            TransactionTagCallbacks handler = new TransactionTagCallbacks();

            TerminalContext taskSettings = (TerminalContext) configFactory.apply(params);

            KeyRequest map = (KeyRequest) keyFactory.apply(readParameters);
            CardActionHolder map2 = configMapper.map(reading);

            // The fallback tag callback is built only when the session carries flags; otherwise
            // null is passed.
            FallbackTagCallback callback2 = flags != null ? new FallbackTagCallback(handler, flags) : null;
            ApplicationRequestFactory callback1 = new ApplicationRequestFactory(error);

            // The transaction is started with the mapped parameters, key request, card actions,
            // event handler, fallback callback and application request factory.
            coil.startTransaction(taskSettings, map, map2, response1, callback2, callback1);
        }
    }
}
