/*
 * Holds terminal and app settings read from JSON with Gson. Each private field is bound to a JSON
 * key by @SerializedName, and a public getter returns that field as stored. Fields use boxed
 * types, enums, nested objects, collections and an array, so any key absent from the input leaves
 * its field null and the getter returns null. Nothing here supplies defaults or checks ranges. The
 * class has no setters, so its state comes from deserialization and from whatever callers do to
 * the collections and array the getters expose.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

public class CardContext {

    /**
     * Boolean flags are tri-state: true, false, or null when the key is missing. Test them with
     * Boolean.TRUE.equals(...) or an explicit null check, because unboxing a null one into boolean
     * throws NullPointerException.
     */
    @FieldSerialization
    @SerializedName("showDialogCloseDay")
    private Boolean showDialogCloseDay;
    @FieldSerialization
    @SerializedName("totalOperationResultsType")
    private ResultType3 totalOperationResultsType;
    @FieldSerialization
    @SerializedName("checkDeviceOnRoot")
    private Boolean checkDeviceOnRoot;
    @FieldSerialization
    @SerializedName("allowManualSkipSlipPrinting")
    private Boolean allowManualSkipSlipPrinting;
    @FieldSerialization
    @SerializedName("allowLoadingFirmware")
    private Boolean allowLoadingFirmware;
    @FieldSerialization
    @SerializedName("showEmailScreenDuringTransaction")
    private Boolean showEmailScreenDuringTransaction;
    @FieldSerialization
    @SerializedName("allowCorrectionReceipt")
    private Boolean allowCorrectionReceipt;
    /**
     * ReportPeriod follows the same enum rule: an unknown or missing value gives null, so callers
     * need their own fallback.
     */
    @FieldSerialization
    @SerializedName("defaultGetOperationsFilterTypeMpos")
    private ReportPeriod defaultGetOperationsFilterTypeMpos;
    @FieldSerialization
    @SerializedName("allowPrintXzReport")
    private Boolean allowPrintXzReport;
    @FieldSerialization
    @SerializedName("allowSignScreen")
    private Boolean allowSignScreen;
    @FieldSerialization
    @SerializedName("allowIntermediateReport")
    private Boolean allowIntermediateReport;
    @FieldSerialization
    @SerializedName("fillSplashScreenWithImage")
    private Boolean fillSplashScreenWithImage;
    @FieldSerialization
    @SerializedName("allowPrintLastReceipt")
    private Boolean allowPrintLastReceipt;
    @FieldSerialization
    @SerializedName("customOdcvmLimitSupport")
    private Boolean customOdcvmLimitSupport;
    @FieldSerialization
    @SerializedName("needSkipCompleteTransaction")
    private Boolean needSkipCompleteTransaction;
    /**
     * Kept as the Integer read from JSON, so zero, negative or missing values reach callers
     * unchanged.
     */
    @FieldSerialization
    @SerializedName("minShowTransactionStatusesIntervalMillis")
    private Integer minShowTransactionStatusesIntervalMillis;
    @FieldSerialization
    @SerializedName("useUmkaModule")
    private Boolean useUmkaModule;
    @FieldSerialization
    @SerializedName("skipResultScreen")
    private Boolean skipResultScreen;
    @FieldSerialization
    @SerializedName("needShowConfirmNumberPhone")
    private Boolean needShowConfirmNumberPhone;
    /**
     * Gson builds this nested object from the JSON object under this key. The whole object is null
     * when the key is absent, so any chained call through the getter needs a null check first.
     */
    @FieldSerialization
    @SerializedName("terminalConfiguration")
    private VirtualKeyboardConfig terminalConfiguration;
    @FieldSerialization
    @SerializedName("needShowParser")
    private Boolean needShowParser;
    /**
     * A JSON array is read into a Set, so a repeated value appears once. An absent key gives null,
     * not an empty set, and callers must handle the two cases separately.
     */
    @FieldSerialization
    @SerializedName("allowedActivationTypes")
    private Set<LoginType> allowedActivationTypes;
    @FieldSerialization
    @SerializedName("allowShowLicence")
    private Boolean allowShowLicence;
    @FieldSerialization
    @SerializedName("loadTerminalConfigurationAfterAuthorization")
    private Boolean loadTerminalConfigurationAfterAuthorization;
    @FieldSerialization
    @SerializedName("needChangeLanguage")
    private Boolean needChangeLanguage;
    @FieldSerialization
    @SerializedName("needSplashScreenAdditionalLogo")
    private Boolean needSplashScreenAdditionalLogo;
    @FieldSerialization
    @SerializedName("autoPrinterRegistration")
    private Boolean autoPrinterRegistration;
    @FieldSerialization
    @SerializedName("externalTokenType")
    private PaymentType externalTokenType;
    @FieldSerialization
    @SerializedName("manualPrinterRegistrationDisabled")
    private Boolean manualPrinterRegistrationDisabled;
    @FieldSerialization
    @SerializedName("needMonitoringRequest")
    private Boolean needMonitoringRequest;
    @FieldSerialization
    @SerializedName("allowReconciliationReports")
    private Boolean allowReconciliationReports;
    /**
     * qrOperationTimeoutMillis here and qrOperationStatusRequestPeriodMillis below are independent
     * Integers. Nothing here makes the period smaller than the timeout, so 1000 and 60000 load as
     * read, and so does the reverse.
     */
    @FieldSerialization
    @SerializedName("qrOperationTimeoutMillis")
    private Integer qrOperationTimeoutMillis;
    @FieldSerialization
    @SerializedName("connectionRepeatMode")
    private Boolean connectionRepeatMode;
    @FieldSerialization
    @SerializedName("qrOperationStatusRequestPeriodMillis")
    private Integer qrOperationStatusRequestPeriodMillis;
    @FieldSerialization
    @SerializedName("callCenterDenied")
    private Boolean callCenterDenied;
    @FieldSerialization
    @SerializedName("forbidChangeCurrency")
    private Boolean forbidChangeCurrency;
    @FieldSerialization
    @SerializedName("allowActivationLink")
    private Boolean allowActivationLink;
    @FieldSerialization
    @SerializedName("useLegacyDynamicQrType")
    private Boolean useLegacyDynamicQrType;
    @FieldSerialization
    @SerializedName("showAppInstruction")
    private Boolean showAppInstruction;
    /**
     * managerCodeParameters here and experimental below are nested objects. Each is either built
     * from its JSON object or null.
     */
    @FieldSerialization
    @SerializedName("managerCodeParameters")
    private CodeFieldController managerCodeParameters;
    @FieldSerialization
    @SerializedName("cashBox")
    private Boolean cashBox;
    @FieldSerialization
    @SerializedName("experimental")
    private CardOperationConfig experimental;
    @FieldSerialization
    @SerializedName("allowPartialRefund")
    private Boolean allowPartialRefund;
    @FieldSerialization
    @SerializedName("isShowClientAndServiceInfoOnActivation")
    private Boolean isShowClientAndServiceInfoOnActivation;
    @FieldSerialization
    @SerializedName("needSkippingTestVisa23")
    private Boolean needSkippingTestVisa23;
    /**
     * By their names this timeout is in milliseconds while cardReadingTimeoutSeconds is in
     * seconds. The class converts neither, so moving a value between them needs scaling: 30
     * seconds is 30000 here.
     */
    @FieldSerialization
    @SerializedName("pinEnterTimeoutMillis")
    private Integer pinEnterTimeoutMillis;
    @FieldSerialization
    @SerializedName("needCheckInternetConnection")
    private Boolean needCheckInternetConnection;
    @FieldSerialization
    @SerializedName("pinForScaSupported")
    private Boolean pinForScaSupported;
    @FieldSerialization
    @SerializedName("needUseWebSockets")
    private Boolean needUseWebSockets;
    @FieldSerialization
    @SerializedName("openingM4bankExternalServicesAllowed")
    private Boolean openingExternalServicesAllowed;
    @FieldSerialization
    @SerializedName("allowServerChange")
    private Boolean allowServerChange;
    @FieldSerialization
    @SerializedName("allowServiceSettings")
    private Boolean allowServiceSettings;
    @FieldSerialization
    @SerializedName("debugMode")
    private Boolean debugMode;
    @FieldSerialization
    @SerializedName("needFinalRequest")
    private Boolean needFinalRequest;
    @FieldSerialization
    @SerializedName("allowAutoSendingLogsOnErrors")
    private Boolean allowAutoSendingLogsOnErrors;
    @FieldSerialization
    @SerializedName("allowPushToken")
    private Boolean allowPushToken;
    @FieldSerialization
    @SerializedName("disableMagneticStripe")
    private Boolean disableMagneticStripe;
    @FieldSerialization
    @SerializedName("startExternalServicesAtStartup")
    private Boolean startExternalServicesAtStartup;
    @FieldSerialization
    @SerializedName("allowEasyCardReversal")
    private Boolean allowEasyCardReversal;
    @FieldSerialization
    @SerializedName("showEmailReceiptOnConfirm")
    private Boolean showEmailReceiptOnConfirm;
    @FieldSerialization
    @SerializedName("needSlipReceiptsOnCardAutoReversal")
    private Boolean needSlipReceiptsOnCardAutoReversal;
    @FieldSerialization
    @SerializedName("allowResendReceipt")
    private Boolean allowResendReceipt;
    /**
     * A Float read from a JSON number, so any precision beyond float is lost on reading.
     */
    @FieldSerialization
    @SerializedName("gap")
    private Float gap;
    @FieldSerialization
    @SerializedName("allowTransactionListFilter")
    private Boolean allowTransactionListFilter;
    /**
     * The amount limits are Longs: maxAmount here, with maxSeekerAmount and minSeekerAmount below.
     * Nothing here checks that the minimum is at most the maximum or that either is positive.
     */
    @FieldSerialization
    @SerializedName("maxAmount")
    private Long maxAmount;
    @FieldSerialization
    @SerializedName("allowChangeUser")
    private Boolean allowChangeUser;
    /**
     * A numeric currency code kept as read; the class maps it to no currency object.
     */
    @FieldSerialization
    @SerializedName("defaultCurrencyNumericCode")
    private Integer defaultCurrencyNumericCode;
    @FieldSerialization
    @SerializedName("showCashButton")
    private Boolean showCashButton;
    @FieldSerialization
    @SerializedName("transactionLimit")
    private Integer transactionLimit;
    @FieldSerialization
    @SerializedName("recordAudioPermission")
    private Boolean recordAudioPermission;
    @FieldSerialization
    @SerializedName("maxSeekerAmount")
    private Long maxSeekerAmount;
    @FieldSerialization
    @SerializedName("writeExternalStoragePermission")
    private Boolean writeExternalStoragePermission;
    @FieldSerialization
    @SerializedName("minSeekerAmount")
    private Long minSeekerAmount;
    @FieldSerialization
    @SerializedName("showCardButton")
    private Boolean showCardButton;
    /**
     * shutDownModeTime and energySaverModeTime below carry no unit in the code; the class neither
     * scales nor bounds them.
     */
    @FieldSerialization
    @SerializedName("shutDownModeTime")
    private Integer shutDownModeTime;
    @FieldSerialization
    @SerializedName("allowAlipayInstrument")
    private Boolean allowAlipayInstrument;
    @FieldSerialization
    @SerializedName("energySaverModeTime")
    private Integer energySaverModeTime;
    @FieldSerialization
    @SerializedName("allowDynamicQrInstrument")
    private Boolean allowDynamicQrInstrument;
    /**
     * The only plain String field; it is null when the key is absent.
     */
    @FieldSerialization
    @SerializedName("bankName")
    private String bankName;
    @FieldSerialization
    @SerializedName("allowMVisaInstrument")
    private Boolean allowMVisaInstrument;
    @SerializedName("permanentNfcLock")
    private Boolean permanentNfcLock;
    @FieldSerialization
    @SerializedName("allowCryptoPaymentInstrument")
    private Boolean allowCryptoPaymentInstrument;
    /**
     * Gson reads this byte array from a JSON array of numbers, and the getter returns this same
     * array.
     */
    @FieldSerialization
    @SerializedName("pinLengthsArray")
    private byte[] pinLengthsArray;
    @FieldSerialization
    @SerializedName("needReversalAfterPayment")
    private Boolean needReversalAfterPayment;
    @FieldSerialization
    @SerializedName("cardReadingTimeoutSeconds")
    private Integer cardReadingTimeoutSeconds;
    @FieldSerialization
    @SerializedName("allowCloseDay")
    private Boolean allowCloseDay;
    @FieldSerialization
    @SerializedName("forbidRtl")
    private Boolean forbidRtl;
    @FieldSerialization
    @SerializedName("allowUpdateTerminalKeys")
    private Boolean allowUpdateTerminalKeys;
    @FieldSerialization
    @SerializedName("allowCloseSession")
    private Boolean allowCloseSession;
    @FieldSerialization
    @SerializedName("supportFiscalModule")
    private Boolean supportFiscalModule;
    /**
     * searchUserType, filterTransactionType, barcodeScannerMode, searchType and printerType are
     * enums under the same null-on-unknown rule as the others.
     */
    @FieldSerialization
    @SerializedName("searchUserType")
    private QueryScope searchUserType;
    @FieldSerialization
    @SerializedName("needUsePrinting")
    private Boolean needUsePrinting;
    @FieldSerialization
    @SerializedName("filterTransactionType")
    private ReportMode filterTransactionType;
    @FieldSerialization
    @SerializedName("allowTransactionListCardSearch")
    private Boolean allowTransactionListCardSearch;
    @FieldSerialization
    @SerializedName("barcodeScannerMode")
    private PosApiType barcodeScannerMode;
    @FieldSerialization
    @SerializedName("scanQrCodeForSendReceipt")
    private Boolean scanQrCodeForSendReceipt;
    @FieldSerialization
    @SerializedName("searchType")
    private LocationSource searchType;
    @FieldSerialization
    @SerializedName("allowForgetReader")
    private Boolean allowForgetReader;
    @FieldSerialization
    @SerializedName("printerType")
    private PrinterType printerType;
    @FieldSerialization
    @SerializedName("needSubjectAndTaxRate")
    private Boolean needSubjectAndTaxRate;
    /**
     * A list of sets built from a JSON array of arrays. Repeated values collapse within each inner
     * set, and an absent key gives null rather than an empty list.
     */
    @FieldSerialization
    @SerializedName("keysForDynamicUpdate")
    private List<Set<KeyType7>> keysForDynamicUpdate;
    @FieldSerialization
    @SerializedName("offlineMode")
    private Boolean offlineMode;
    /**
     * explicitlyLanguage and defaultLanguage below are separate Language values; the class does
     * not choose between them or fall back from one to the other.
     */
    @FieldSerialization
    @SerializedName("explicitlyLanguage")
    private Language explicitlyLanguage;
    @FieldSerialization
    @SerializedName("allowInformationMenu")
    private Boolean allowInformationMenu;
    @FieldSerialization
    @SerializedName("defaultLanguage")
    private Language defaultLanguage;
    @FieldSerialization
    @SerializedName("helpLink")
    private Boolean helpLink;
    @FieldSerialization
    @SerializedName("lazyTerminalConfiguration")
    private Boolean lazyTerminalConfiguration;

    /**
     * Each getter returns its field as stored, with no default, so a null from any of them means
     * the key was absent, held JSON null or, for enums, named no constant.
     */
    public Integer getShutDownModeTime() {
        return shutDownModeTime;
    }

    public Boolean getOfflineMode() {
        return offlineMode;
    }

    public VirtualKeyboardConfig getTerminalConfiguration() {
        return terminalConfiguration;
    }

    /**
     * This getter is named after the field, not after the JSON key
     * openingM4bankExternalServicesAllowed that the value is read from.
     */
    public Boolean getOpeningExternalServicesAllowed() {
        return openingExternalServicesAllowed;
    }

    public ResultType3 getTotalOperationResultsType() {
        return totalOperationResultsType;
    }

    public Boolean getAllowPartialRefund() {
        return allowPartialRefund;
    }

    public Integer getTransactionLimit() {
        return transactionLimit;
    }

    public Boolean getPermanentNfcLock() {
        return permanentNfcLock;
    }

    public Boolean getPinForScaSupported() {
        return pinForScaSupported;
    }

    public Boolean getAllowActivationLink() {
        return allowActivationLink;
    }

    public Boolean getAllowAutoSendingLogsOnErrors() {
        return allowAutoSendingLogsOnErrors;
    }

    public Boolean getNeedUsePrinting() {
        return needUsePrinting;
    }

    public Boolean getAllowChangeUser() {
        return allowChangeUser;
    }

    public Boolean getRecordAudioPermission() {
        return recordAudioPermission;
    }

    public Boolean getAllowCloseSession() {
        return allowCloseSession;
    }

    public Boolean getConnectionRepeatMode() {
        return connectionRepeatMode;
    }

    public Boolean getAllowTransactionListFilter() {
        return allowTransactionListFilter;
    }

    public Boolean getNeedReversalAfterPayment() {
        return needReversalAfterPayment;
    }

    public Boolean getAllowManualSkipSlipPrinting() {
        return allowManualSkipSlipPrinting;
    }

    public Boolean getScanQrCodeForSendReceipt() {
        return scanQrCodeForSendReceipt;
    }

    public Boolean getAllowPushToken() {
        return allowPushToken;
    }

    public Boolean getAllowServiceSettings() {
        return allowServiceSettings;
    }

    public Boolean getAllowResendReceipt() {
        return allowResendReceipt;
    }

    public Boolean getShowAppInstruction() {
        return showAppInstruction;
    }

    public Boolean getAllowServerChange() {
        return allowServerChange;
    }

    public Boolean getShowCardButton() {
        return showCardButton;
    }

    public Boolean getAllowShowLicence() {
        return allowShowLicence;
    }

    public Boolean getShowCashButton() {
        return showCashButton;
    }

    public Boolean getAllowSignScreen() {
        return allowSignScreen;
    }

    public Boolean getIsShowClientAndServiceInfoOnActivation() {
        return isShowClientAndServiceInfoOnActivation;
    }

    public Boolean getAllowUpdateTerminalKeys() {
        return allowUpdateTerminalKeys;
    }

    public Boolean getNeedShowConfirmNumberPhone() {
        return needShowConfirmNumberPhone;
    }

    public Boolean getAllowReconciliationReports() {
        return allowReconciliationReports;
    }

    public Boolean getShowDialogCloseDay() {
        return showDialogCloseDay;
    }

    public Boolean getAutoPrinterRegistration() {
        return autoPrinterRegistration;
    }

    public Boolean getShowEmailReceiptOnConfirm() {
        return showEmailReceiptOnConfirm;
    }

    public Boolean getCallCenterDenied() {
        return callCenterDenied;
    }

    public Boolean getShowEmailScreenDuringTransaction() {
        return showEmailScreenDuringTransaction;
    }

    public Boolean getCashBox() {
        return cashBox;
    }

    public Boolean getNeedShowParser() {
        return needShowParser;
    }

    public Boolean getCheckDeviceOnRoot() {
        return checkDeviceOnRoot;
    }

    public Boolean getNeedSkipCompleteTransaction() {
        return needSkipCompleteTransaction;
    }

    public Boolean getAllowCloseDay() {
        return allowCloseDay;
    }

    public Boolean getSkipResultScreen() {
        return skipResultScreen;
    }

    public Boolean getAllowCorrectionReceipt() {
        return allowCorrectionReceipt;
    }

    public Boolean getStartExternalServicesAtStartup() {
        return startExternalServicesAtStartup;
    }

    public Boolean getAllowCryptoPaymentInstrument() {
        return allowCryptoPaymentInstrument;
    }

    public Boolean getSupportFiscalModule() {
        return supportFiscalModule;
    }

    public Boolean getCustomOdcvmLimitSupport() {
        return customOdcvmLimitSupport;
    }

    public Boolean getNeedSkippingTestVisa23() {
        return needSkippingTestVisa23;
    }

    public Boolean getDebugMode() {
        return debugMode;
    }

    public Boolean getUseUmkaModule() {
        return useUmkaModule;
    }

    /**
     * Returns the stored set itself, so a caller that adds or removes elements changes what every
     * later caller of this getter sees.
     */
    public Set<LoginType> getAllowedActivationTypes() {
        return allowedActivationTypes;
    }

    public Boolean getAllowEasyCardReversal() {
        return allowEasyCardReversal;
    }

    public Boolean getUseLegacyDynamicQrType() {
        return useLegacyDynamicQrType;
    }

    public String getBankName() {
        return bankName;
    }

    public Boolean getFillSplashScreenWithImage() {
        return fillSplashScreenWithImage;
    }

    public Boolean getWriteExternalStoragePermission() {
        return writeExternalStoragePermission;
    }

    public PosApiType getBarcodeScannerMode() {
        return barcodeScannerMode;
    }

    public Boolean getForbidChangeCurrency() {
        return forbidChangeCurrency;
    }

    public Boolean getAllowPrintXzReport() {
        return allowPrintXzReport;
    }

    public Integer getCardReadingTimeoutSeconds() {
        return cardReadingTimeoutSeconds;
    }

    public Boolean getForbidRtl() {
        return forbidRtl;
    }

    public Integer getDefaultCurrencyNumericCode() {
        return defaultCurrencyNumericCode;
    }

    public Boolean getAllowForgetReader() {
        return allowForgetReader;
    }

    public ReportPeriod getDefaultGetOperationsFilterTypeMpos() {
        return defaultGetOperationsFilterTypeMpos;
    }

    public Boolean getHelpLink() {
        return helpLink;
    }

    public Language getDefaultLanguage() {
        return defaultLanguage;
    }

    public Boolean getAllowInformationMenu() {
        return allowInformationMenu;
    }

    public Integer getEnergySaverModeTime() {
        return energySaverModeTime;
    }

    public Boolean getAllowAlipayInstrument() {
        return allowAlipayInstrument;
    }

    public CardOperationConfig getExperimental() {
        return experimental;
    }

    public Boolean getAllowDynamicQrInstrument() {
        return allowDynamicQrInstrument;
    }

    public Language getExplicitlyLanguage() {
        return explicitlyLanguage;
    }

    public Boolean getAllowMVisaInstrument() {
        return allowMVisaInstrument;
    }

    public PaymentType getExternalTokenType() {
        return externalTokenType;
    }

    public Boolean getAllowIntermediateReport() {
        return allowIntermediateReport;
    }

    public ReportMode getFilterTransactionType() {
        return filterTransactionType;
    }

    public Boolean getAllowPrintLastReceipt() {
        return allowPrintLastReceipt;
    }

    public Float getGap() {
        return gap;
    }

    public Boolean getLazyTerminalConfiguration() {
        return lazyTerminalConfiguration;
    }

    /**
     * Returns the stored list itself, so changes to the list or to its inner sets are shared with
     * every other caller.
     */
    public List<Set<KeyType7>> getKeysForDynamicUpdate() {
        return keysForDynamicUpdate;
    }

    public Boolean getLoadTerminalConfigurationAfterAuthorization() {
        return loadTerminalConfigurationAfterAuthorization;
    }

    public CodeFieldController getManagerCodeParameters() {
        return managerCodeParameters;
    }

    public Boolean getAllowLoadingFirmware() {
        return allowLoadingFirmware;
    }

    public Long getMaxAmount() {
        return maxAmount;
    }

    public Boolean getDisableMagneticStripe() {
        return disableMagneticStripe;
    }

    public Long getMaxSeekerAmount() {
        return maxSeekerAmount;
    }

    public Boolean getManualPrinterRegistrationDisabled() {
        return manualPrinterRegistrationDisabled;
    }

    public Long getMinSeekerAmount() {
        return minSeekerAmount;
    }

    public Boolean getAllowTransactionListCardSearch() {
        return allowTransactionListCardSearch;
    }

    public Integer getMinShowTransactionStatusesIntervalMillis() {
        return minShowTransactionStatusesIntervalMillis;
    }

    public Boolean getNeedCheckInternetConnection() {
        return needCheckInternetConnection;
    }

    public Integer getPinEnterTimeoutMillis() {
        return pinEnterTimeoutMillis;
    }

    public Boolean getNeedFinalRequest() {
        return needFinalRequest;
    }

    /**
     * Returns the stored array, not a copy, so writing an element through it changes the
     * configuration for every holder of this object.
     */
    public byte[] getPinLengthsArray() {
        return pinLengthsArray;
    }

    public Boolean getNeedChangeLanguage() {
        return needChangeLanguage;
    }

    public PrinterType getPrinterType() {
        return printerType;
    }

    public Boolean getNeedMonitoringRequest() {
        return needMonitoringRequest;
    }

    public Integer getQrOperationStatusRequestPeriodMillis() {
        return qrOperationStatusRequestPeriodMillis;
    }

    public Boolean getNeedSlipReceiptsOnCardAutoReversal() {
        return needSlipReceiptsOnCardAutoReversal;
    }

    public Integer getQrOperationTimeoutMillis() {
        return qrOperationTimeoutMillis;
    }

    public Boolean getNeedSplashScreenAdditionalLogo() {
        return needSplashScreenAdditionalLogo;
    }

    public LocationSource getSearchType() {
        return searchType;
    }

    public Boolean getNeedSubjectAndTaxRate() {
        return needSubjectAndTaxRate;
    }

    public QueryScope getSearchUserType() {
        return searchUserType;
    }

    public Boolean getNeedUseWebSockets() {
        return needUseWebSockets;
    }
}
