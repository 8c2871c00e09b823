package ixrarex.payment;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Terminal defaults. Every field is public and can be overwritten after construction.
 */
public class TerminalConfig3 {

    public boolean allowGratuity;
    public boolean allowManualEntry = false;
    public boolean allowContactless = true;
    public boolean forceOnline = false;

    public boolean enableSound = true;
    public boolean enableVibration = true;
    public boolean showAmount = true;
    public boolean showReceipt = true;
    public boolean skipPin = false;

    public boolean allowFallback = true;

    public boolean allowRefund = true;

    public boolean debugMode = false;

    public LocationSource readerMode = LocationSource.LOCAL;

    public QueryScope accountType = QueryScope.CURRENT;
    public ReportPeriod listFilter = ReportPeriod.ALL;

    public int pageSize = 20;
    public ReportSinkType reportSink = null;

    /**
     * Same currency default as the "643" fallback used when card reading starts.
     */
    public Integer currencyCode = 643;
    public boolean allowReversal = true;
    /** The amount a refund of the original operation proposes, in minor units. */
    public long refundAmount;
    public boolean allowVoid = false;
    public boolean allowPreauth = true;
    public boolean allowCapture = true;
    public boolean requireSignature = false;
    public boolean printDuplicate = true;
    public boolean printMerchantCopy = false;
    public Language languageOverride = null;
    public Language language = Language.EN;
    /**
     * The languages the app offers; language must be one of them.
     */
    public Set<Language> languages = EnumSet.of(Language.RU, Language.EN);
    public boolean isDemo = false;
    public boolean testMode = false;
    public boolean logTransactions = false;
    public boolean enableStatistics = false;

    public boolean showBalance = true;
    public boolean compactLayout = false;

    public CardOperationConfig externalValidator;

    public boolean allowCancel = false;
    public boolean allowSwitchAccount = false;
    public boolean autoLogout = false;

    public boolean  validateCardNumber = false;

    /**
     * The largest amount the amount field takes, in minor units (999,999.99).
     */
    public long maxAmount = 99999999L;
    public Integer maxLength = 254;
    public Integer minLength = 45;

    public boolean useCvv = false;
    public boolean useExpiry = false;

    public boolean enableLoyalty = false;
    public boolean enableOffline = false;
    public boolean allowStandIn = false;
    public String terminalType = "CCT";

    public boolean enableTips = false;
    public boolean enablePrint = false;
    public boolean enableRetry = true;

    public boolean enableDebugLog = false;
    public boolean enableSecure = false;
    public boolean enableBypass = false;

    public boolean showHelp = true;
    public boolean showHints = true;
    public boolean showLogo = true;
    public boolean showProgress = true;
    public boolean checkSecurity = false;
    /**
     * Turns the splash screen's rooted-device check off; the check runs unless a build sets this.
     */
    public boolean securityCheckDisabled = false;
    /**
     * Holds the NFC reader in reader mode while an app screen is in front.
     */
    public boolean nfcReaderModeEnabled = false;
    /**
     * The token settings an external application's access token is used with, as JSON
     * (TokenSettingsMapper); null unless the configuration has them.
     */
    public String serializedTokenSettings;
    public boolean allowRoot = false;
    public boolean allowEmulator = false;
    public boolean verifyHash = false;
    public boolean recordLocation = false;

    /** External storage; off unless a build enables it. */
    public StorageSetting storage = new StorageSetting();

    public StorageSetting getStorage() {
        return storage;
    }

    public boolean syncOnStart = false;
    public boolean syncOnExit = false;
    public boolean keepAlive = true;

    /**
     * Each instance gets its own array.
     */
    public byte[] keyIds = new byte[]{4, 5, 6};

    public Integer sessionSeconds = 60;
    public Boolean sandboxFlag = Boolean.FALSE;
    public ResultType3 displayMode = ResultType3.LIST;
    /** How the operations screen opens; only the config files set it (no default is known). */
    public OperationScreenMode operationScreenMode;
    public PosApiType themeType = PosApiType.CUSTOM;

    /**
     * Double-brace initialization creates anonymous subclasses of ArrayList and HashSet, each
     * holding a reference to the enclosing TerminalConfig3.
     */
    public List<Set<KeyType7>> allowedCardSets = new ArrayList<Set<KeyType7>>() {{
        add(new HashSet<KeyType7>() {{
            add(KeyType7.TMPK);
        }});
        add(new HashSet<KeyType7>() {{
            add(KeyType7.TPK);
        }});
    }};

    public boolean allowSwipe = true;
    public boolean allowChip = false;
    public boolean allowNfc = true;

    public boolean allowKeyed = false;
    public boolean allowManualDate = false;

    public boolean allowTipAdjust = false;

    public int pollIntervalMs = 200;

    public boolean allowMultiCurrency = false;

    /**
     * Also an anonymous HashSet subclass holding a reference to this object.
     */
    public Set<LoginType> contactMethods = new HashSet<LoginType>() {{
        add(LoginType.PHONE);
        add(LoginType.EMAIL);
    }};

    public boolean requireAddress = false;
    public boolean requireZip = false;

    public ReaderProfile reportLevel = ReaderProfile.BASIC;

    /**
     * 120_000 ms is 2 minutes and 5_000 ms is 5 seconds. reconnectMs below is 1 minute.
     */
    public Integer idleTimeoutMs = 120_000;
    public Integer connectTimeoutMs = 5_000;

    public boolean enableAudit = false;
    public boolean enableBackup = false;

    public CodeFieldController codeFieldController = null;
    public boolean forceUpdate = false;
    public Integer reconnectMs = 60_000;
    public boolean allowSplitPay = false;
    public boolean allowAdjust = false;
    public boolean allowAccountChange = false;

    public boolean allowSurcharge = false;
    public boolean allowCashback = false;

    // Screens and features the build turns on; each is off unless a config file sets it.
    public boolean accountingEnabled = false;
    public boolean subjectEnabled = false;
    public boolean alipayEnabled = false;
    public boolean cryptoEnabled = false;
    public boolean dynamicQrEnabled = false;
    public boolean mVisaEnabled = false;
    public boolean signEnabled = false;
    public boolean detailsEnabled = false;
    public boolean closeAfterResult = false;
    public boolean cardSearchFilterEnabled = false;
    public boolean toolbarFilterEnabled = false;
    public boolean instructionsEnabled = false;
    public boolean helpLinkOnly = false;
    // The card flow's steps the build turns on: the read card's data before the server exchange,
    // a success dialog after non-payment operations, and the receipt of a reversal of the last
    // operation.
    public boolean showParsedCardData = false;
    public boolean showSuccessDialog = false;
    public boolean printReversalReceipt = false;
    /** An external application's failed result goes out after the core's send-logs run (ExternalAppResultSender). */
    public boolean verifyFailedResults;
    /** A refund asks for confirmation when the card takes a PIN or the amount was changed (RefundClickListener). */
    public boolean refundConfirmationEnabled;
    /** An external application's card step runs as ExternalAppStep instead of the card read action (ScreenFactory2). */
    public boolean alternativeFlow;
    /**
     * The activation screen's toolbar offers the information menu.
     */
    public boolean showInformation = false;
    /**
     * The activation screen offers a choice of server when both are set.
     */
    public boolean serverSelectionAllowed = false;
    public boolean serverSelectionEnabled = false;
    /**
     * The reader activation screen links to the reader's manual.
     */
    public boolean manualLinkEnabled = false;
    public boolean callDisabled = false;
    public boolean hideCallMenu = false;
    public boolean hideHelpButton = false;
    public boolean forceLtrCallButton = false;
    public Boolean rtlEnabled = Boolean.FALSE;
    public boolean featureEnabled = false;
    /**
     * When set, decides the feature in place of the server's flag.
     */
    public Boolean featureOverride = null;
    public boolean monitoringEnabled = false;

    // What the payment core is told about this build and its terminal.
    public String applicationId;
    public String environment;
    public String bankId;
    public String terminalSerial;
    public String terminalModel;
    public boolean pinpadEnabled = false;
    public boolean cardholderNameShown = false;
    /**
     * The largest amount, in minor units, taken by a tap without a PIN; null leaves the card's own.
     */
    public Long contactlessLimit = null;
    /**
     * The device is attested before payments.
     */
    public boolean attestationEnabled = false;
    /**
     * Log lines also go to the Android log.
     */
    public boolean consoleLogging = true;

    /**
     * Ordinal 1 gives CURRENT and ordinal 2 gives ALL. Any other ordinal, including 0, gives
     * UNKNOWN. Reordering QueryScope changes the result.
     */
    public ProcessingMode toProcessingMode() {
        int ordinal = accountType.ordinal();
        return ordinal != 1 ? ordinal != 2 ? ProcessingMode.UNKNOWN : ProcessingMode.ALL : ProcessingMode.CURRENT;
    }

    /**
     * True only when a validator is set and allows a repeat.
     */
    public boolean hasValidator() {
        return externalValidator != null && externalValidator.isPossibilityToRepeat();
    }

}
