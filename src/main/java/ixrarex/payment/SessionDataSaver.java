/*
 * Copies the parts of a terminal configuration response into shared holders and persisted
 * preferences: reader types, receipt templates, fiscal settings and flags, transaction counters,
 * currencies, merchant details, supported AIDs, operation rights and server time, plus session and
 * activated-user strings passed in directly. Each store method reads the request's data as
 * TerminalConfig2 and writes its group on its own, so a caller runs whichever groups it needs.
 * Most writes replace a whole value under the target holder's lock. Missing config sections either
 * store a default or leave the previous value, as noted per method.
 */
package ixrarex.payment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * TransactionData5 Information Loader
 *
 * @param <Data> - request carrying the terminal settings
 */
public class SessionDataSaver<Data extends BaseRequest<? extends TerminalConfig2>> implements ConfigDataSaver<Data> {

    public final ModuleRegistry storage;
    public final SessionHolder sessionState;

    public SessionDataSaver(ModuleRegistry storage, SessionHolder sessionState) {
        this.storage = storage;
        this.sessionState = sessionState;
    }

    @Override
    public void storeItems(Data terminalConfig) {
        // A request whose data is not a TerminalConfig2 fails here with ClassCastException; the
        // same cast opens every config method.
        TerminalConfig2 config = (TerminalConfig2) terminalConfig.data;

        // Without a reader-types section the stored list keeps its previous value instead of being
        // cleared.
        if (config.getReaderTypes() == null) return;

        ReaderTypesHolder devicesHolder = storage.readerTypes;
        NullSafeConverter converter = new ReaderTypeMapper();
        List<ReaderTypesResponse.ReaderType> items = config.getReaderTypes().getReaderTypes();
        List readerTypes = new ArrayList<>();

        // A section whose inner list is null still replaces the stored types, with an empty list;
        // otherwise the result holds one mapped entry per item, in order.
        if (items != null)
        for (ReaderTypesResponse.ReaderType item : items) {
            readerTypes.add(converter.apply(item));
        }

        devicesHolder.setReaderTypes(readerTypes);
    }

    /**
     * Rebuilds every receipt template, the fiscal settings and the flags from one config; the
     * three groups are written one after another under separate locks.
     */
    public void storeCategories(Data terminalConfig) {
        TerminalConfig2 config = (TerminalConfig2) terminalConfig.data;

        ReceiptTemplatesHolder categoriesHolder = storage.receiptTemplates;
        List<OperationsConfig> paymentInstructions = config.getPaymentInstructions();
        Map<ReceiptCategory, ReceiptTemplate> categoryReceiptDataHash;

        // Null and empty instruction lists both store an empty map, removing all templates set
        // earlier.
        if (paymentInstructions == null) {
            categoryReceiptDataHash = new EnumMap<>(ReceiptCategory.class);
        } else if (paymentInstructions.isEmpty()) {
            categoryReceiptDataHash = new EnumMap<>(ReceiptCategory.class);
        } else {
            categoryReceiptDataHash = new EnumMap<>(ReceiptCategory.class);

            for (OperationsConfig paymentInstruction : paymentInstructions) {
                // Instructions resolving to the same category share a key, so a later one replaces
                // an earlier one.
                ReceiptCategory nodeCase = ReceiptCategory.of(paymentInstruction.getType(), paymentInstruction.getSubtype());

                // Content
                List<String> states = paymentInstruction.getLines();
                List<TransactionType2> receiptLines;

                // Null lines mean every TransactionType2 value in declaration order, while an
                // empty list gives a template with no lines, a different outcome.
                if (states == null) {
                    receiptLines = new ArrayList<>();
                    Collections.addAll(receiptLines, TransactionType2.values());
                } else if (states.isEmpty()) {
                    receiptLines = new ArrayList<>();
                } else {
                    receiptLines = new ArrayList<>();

                    for (String state : states) {
                        // Each name is matched ignoring case against the values' strings and the
                        // first match wins; an unmatched name adds UNKNOWN rather than being
                        // dropped, so two names with one unknown give two lines, the second
                        // UNKNOWN.
                        TransactionType2 templateLine = TransactionType2.UNKNOWN;

                        for (TransactionType2 line : TransactionType2.values()) {
                            if (line.value.equalsIgnoreCase(state)) {
                                templateLine = line;
                                break;
                            }
                        }

                        receiptLines.add(templateLine);
                    }
                }

                // Header
                OperationsConfig.Header header = paymentInstruction.getHeader();
                // A missing header leaves the template header null; a present header copies all
                // five lines even when some are null.
                ReceiptHeader merchantInfo = null;
                if (header != null) {
                    ReceiptHeader.Builder builder = new ReceiptHeader.Builder();
                    builder.firstLine = header.getFirstLine();
                    builder.secondLine = header.getSecondLine();
                    builder.thirdLine = header.getThirdLine();
                    builder.fourthLine = header.getFourthLine();
                    builder.fifthLine = header.getFifthLine();
                    merchantInfo = new ReceiptHeader(builder, null);
                }

                ReceiptTemplate.Builder receiptData = new ReceiptTemplate.Builder();
                receiptData.header = merchantInfo;
                receiptData.lines = receiptLines;
                categoryReceiptDataHash.put(nodeCase, new ReceiptTemplate(receiptData));
            }
        }

        // The template map is replaced as one reference under the holder's lock, never edited in
        // place.
        synchronized (categoriesHolder) {
            categoriesHolder.templates = categoryReceiptDataHash;
        }

        SettingsStore settingsState = storage.settings;
        // Fiscal settings are rebuilt from four config values, replacing the previous object
        // whole.
        synchronized (settingsState) {
            settingsState.settings = new FiscalSettings(config.getMandatoryFiscal(), config.getEmailScreenOnOperations(), config.getSlipPrinting(),
                    config.getAmountInputType());
        }

        SettingsStore flagState = storage.settings;
        // Only keys already in the flags map are set to true; none are added or removed.
        synchronized (flagState) {
            for (String key : flagState.flags.keySet()) {
                flagState.flags.put(key, true);
            }
        }
    }

    /**
     * Save transaction limits
     *
     * @param terminalConfig - terminal settings
     */
    public void storeLimits(Data terminalConfig) {
        TerminalConfig2 config = (TerminalConfig2) terminalConfig.data;

        // The first counter gets the transaction count and the second the operation-day count, in
        // two separate set calls with no common lock.
        CounterPair limitsHolder = storage.counters;
        int transNum = config.getTransNum();
        int operDayNum = config.getOperDayNum();
        limitsHolder.firstCounter.set(transNum);
        limitsHolder.secondCounter.set(operDayNum);
    }

    /**
     * Save sessions
     *
     * @param activeSession - active session
     * @param sessionsJson  - session list
     */
    public void storeSession(String activeSession, String sessionsJson) {
        // Active session and session list are written in two separate locked blocks, then the
        // active session is also kept as the last used session.
        SessionsHolder sessionsHolder = storage.sessions;

        synchronized (sessionsHolder) {
            sessionsHolder.activeSession = activeSession;
        }

        sessionsHolder = storage.sessions;

        synchronized (sessionsHolder) {
            sessionsHolder.sessionList = sessionsJson;
        }

        // getInstance must return non-null before its static sessionSettings is read; a null
        // throws here.
        Objects.requireNonNull(AppCore.getInstance());
        SessionSettings userInfo = AppCore.sessionSettings;

        synchronized (userInfo) {
            // The value is updated in memory and committed to preferences under lastUsedSession
            // while the settings lock is held, so two concurrent calls here do not interleave.
            userInfo.lastSession = activeSession;
            ((PreferenceEditor) ((PreferenceStore2) userInfo.storage).edit(activeSession, "lastUsedSession", String.class))
                    .editor.commit();
        }
    }

    /**
     * Save the active session and the session list
     *
     * @param terminalConfig - terminal settings
     */
    public void storeActiveUser(Data terminalConfig) {
        // The data handled here are currencies: one active currency and the full list are mapped
        // and stored in the session holder, and the raw list also goes into a new FeatureConfig.
        TerminalConfig2 config = (TerminalConfig2) terminalConfig.data;

        List<CurrencyInfo> currencies = config.getCurrencies();
        // The card read looks the operation's currency up among them (TransactionPresenter2).
        storage.featureConfig = new FeatureConfig(currencies);

        CurrencyInfo activeCurrency = null;
        if (currencies != null && !currencies.isEmpty()) {
            // Example: for currencies [A inactive, B active, C active] the active one is B; if
            // none is marked active, or all flags are null, A is used.
            activeCurrency = currencies.get(0);
            for (CurrencyInfo currency : currencies) { // take the first active one, else the first one
                Boolean isActive = currency.getActive();

                if (isActive != null && isActive) {
                    activeCurrency = currency;
                    break;
                }
            }
        }

        SessionHolder userInfo = sessionState;
        NullSafeConverter<CurrencyInfo, CurrencyFormatData> converter = new CurrencyMapper();
        // With no currencies the input is null; only a non-null mapping replaces the stored active
        // entry, so an earlier one survives.
        CurrencyFormatData mappedSession = converter.apply(activeCurrency);

        synchronized (userInfo) {
            if (mappedSession != null) userInfo.activeSession = mappedSession;
        }

        userInfo = sessionState;
        converter = new CurrencyMapper();
        List<CurrencyFormatData> displayableSessions = new ArrayList<>();

        // A null currency list stores an empty list; otherwise the list holds one mapped entry per
        // currency, with no filtering of the mapped values.
        if (currencies != null) {
            for (CurrencyInfo currency : currencies) {
                displayableSessions.add(converter.apply(currency));
            }
        }

        synchronized (userInfo) {
            userInfo.sessions = displayableSessions;
        }
    }

    /**
     * Save last activated user
     *
     * @param appName        - user title
     * @param serviceAddress - user destination
     */
    public void storeActivatedUser(String appName, String serviceAddress) {
        // The core instance must exist before its static activated-user record is read; a null
        // instance throws NullPointerException here.
        Objects.requireNonNull(AppCore.getInstance());
        ActivatedUserInfo activatedUserInfo = AppCore.activatedUser;
        String titt;
        TextPair info;

        // The title falls back to the service address when the app name is not filled, so title
        // and destination can end up equal.
        if (DialogUtils.isFilled(appName)) {
            titt = appName;
        } else {
            titt = serviceAddress;
        }

        info = new TextPair(titt, serviceAddress);

        synchronized (activatedUserInfo) {
            activatedUserInfo.user = info;
            activatedUserInfo.activated  = true;

            // Title and destination go on one editor and are committed together, inside the same
            // lock as the in-memory update.
            PreferenceEditor editor = (PreferenceEditor) ((PreferenceStore2) activatedUserInfo.storage)
                    .edit(titt, "lastActivatedUserTitle", String.class);
            editor.put(serviceAddress, "lastActivatedUserDestination", String.class);
            editor.editor.commit();
        }
    }

    /**
     * Save merchant settings
     *
     * @param terminalConfig - terminal settings
     */
    public void storeMerchant(Data terminalConfig) {
        // Each merchant field present in the config replaces the in-memory value and is committed
        // under its own preference key; a null field keeps its previous value in memory and in
        // preferences.
        TerminalConfig2 config = (TerminalConfig2) terminalConfig.data;

        MerchantIdHolder merchantIdHolder = MerchantIdHolder.getInstance();

        if (config.getMerchantId() != null) {
            long merchantId = config.getMerchantId();

            synchronized (merchantIdHolder) {
                // A merchant id of zero is ignored, so the previous id stays; any other value,
                // including a negative one, is stored.
                if (merchantId != 0) {
                    merchantIdHolder.merchantId = merchantId;
                    AppConfig2 merchantStorage = merchantIdHolder.preferences;
                    Long value = merchantId;
                    ((PreferenceEditor) ((PreferenceStore2) merchantStorage).edit(value, "MERCHANT_ID_KEY", Long.class))
                            .editor.commit();
                }
            }
        }

        if (config.getMerchantCategoryCode() != null) {
            String merchantCategoryCode = config.getMerchantCategoryCode();

            synchronized (merchantIdHolder) {
                if (merchantCategoryCode != null) {
                    merchantIdHolder.merchantCategoryCode = merchantCategoryCode;
                    ((PreferenceEditor) ((PreferenceStore2) merchantIdHolder.preferences)
                            .edit(merchantCategoryCode, "MERCHANT_CATEGORY_CODE_KEY", String.class)).editor.commit();
                }
            }
        }

        if (config.getMerchantNameAndLocation() != null) {
            String merchantNameAndLocation = config.getMerchantNameAndLocation();

            synchronized (merchantIdHolder) {
                if (merchantNameAndLocation != null) {
                    merchantIdHolder.merchantNameAndLocation = merchantNameAndLocation;
                    ((PreferenceEditor) ((PreferenceStore2) merchantIdHolder.preferences)
                            .edit(merchantNameAndLocation, "MERCHANT_NAME_AND_LOCATION_KEY", String.class)).editor.commit();
                }
            }
        }

        if (config.getMerchantName() != null) {
            String merchantTitle = config.getMerchantName();

            synchronized (merchantIdHolder) {
                if (merchantTitle != null) {
                    merchantIdHolder.title = merchantTitle;
                    ((PreferenceEditor) ((PreferenceStore2) merchantIdHolder.preferences)
                            .edit(merchantTitle, "MERCHANT_TITLE_KEY", String.class)).editor.commit();
                }
            }
        }

        if (config.getMerchantInn() != null) {
            String merchantInn = config.getMerchantInn();

            synchronized (merchantIdHolder) {
                if (merchantInn != null) {
                    merchantIdHolder.inn = merchantInn;
                    ((PreferenceEditor) ((PreferenceStore2) merchantIdHolder.preferences)
                            .edit(merchantInn, "MERCHANT_INN_KEY", String.class)).editor.commit();
                }
            }
        }
    }

    /**
     * Save operations settings
     *
     * @param terminalConfig - terminal settings
     */
    public void storeOperations(Data terminalConfig) {
        // Stores the supported AIDs, the operation rights and the server time, each group under
        // its own lock.
        TerminalConfig2 config = (TerminalConfig2) terminalConfig.data;

        // Save supported AIDs
        if (config.getWorkFlow() != null) {
            List<WorkFlowType.Aid> aids = config.getWorkFlow().getAids();
            ArrayList<TerminalAidInfo> terminalAidInfoArrayList;

            // A work flow without an AID list stores an empty list, clearing earlier AIDs, while a
            // config without a work flow leaves them as they were.
            if (aids == null) {
                terminalAidInfoArrayList = new ArrayList<>();
            } else {
                terminalAidInfoArrayList = new ArrayList<>();

                for (WorkFlowType.Aid workFlowAid : aids) {
                    TerminalAidInfo terminalAidInfo = new TerminalAidInfo();
                    terminalAidInfo.rid = workFlowAid.getRid();
                    terminalAidInfo.pix = workFlowAid.getPix();
                    terminalAidInfoArrayList.add(terminalAidInfo);
                }
            }
            SupportedAidsHolder supportedAidHolder = storage.supportedAids;
            synchronized (supportedAidHolder) {
                supportedAidHolder.aids = terminalAidInfoArrayList;
            }
        }

        // Save operation rights
        OperationsHolder operationsHolder = storage.operations;
        Map<TransactionType5, Boolean> flags;
        AccessRights operationList = config.getAccess();

        // Rights default to every TransactionType5 allowed when the access info, its item list, or
        // every recognised item is missing. E.g. items naming only unknown operations leave the
        // map empty and fall back to all allowed, while one known operation marked not allowed
        // gives a one-entry map and the other operations get no entry.
        if (operationList == null) {
            flags = new EnumMap<>(TransactionType5.class);

            for (TransactionType5 operation : TransactionType5.values()) {
                flags.put(operation, true);
            }
        } else {
            List<AccessRights.Item> items = operationList.getItems();

            if (items == null) {
                flags = new EnumMap<>(TransactionType5.class);

                for (TransactionType5 operation : TransactionType5.values()) {
                    flags.put(operation, true);
                }
            } else {
                flags = new EnumMap<>(TransactionType5.class);

                for (AccessRights.Item item : items) {
                    // Items whose label maps to UNKNOWN are skipped; a repeated operation keeps
                    // the flag of the last item.
                    if (TransactionType5.fromLabel(item.getOperation()) != TransactionType5.UNKNOWN) {
                        flags.put(TransactionType5.fromLabel(item.getOperation()), item.getAllowed());
                    }
                }

                if (flags.isEmpty()) {
                    flags = new EnumMap<>(TransactionType5.class);

                    for (TransactionType5 operation : TransactionType5.values()) {
                        flags.put(operation, true);
                    }
                }
            }
        }

        synchronized (operationsHolder) {
            operationsHolder.setRights(flags, RightsSource.OPERATION);
        }

        // Server time is only touched when a holder instance exists; a missing or unparsable time
        // stores null, clearing the previous value, and a parse error is logged.
        if (ServerTimeHolder.getInstance() != null) {
            ServerTimeHolder preview = ServerTimeHolder.getInstance();
            String timestamp = config.getServerTime();
            // The pattern is read in the default time zone, and parse reads from the start of the
            // string, so trailing text after a valid time is ignored.
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

            synchronized (preview) {
                Date date = null;
                if (timestamp != null) {
                    try {
                        date = format.parse(timestamp);
                    } catch (ParseException e) {
                        Log2.logError(e);
                    }
                }

                ServerTimeHolder.serverTime = date;
            }
        }
    }
}
