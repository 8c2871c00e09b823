/*
 * Merges a CardContext's optional settings into a TerminalConfig3 and checks a CardContext against
 * a rule set, throwing when the check fails. mergeConfig walks the context getters one by one, and
 * each non-null value overwrites one config field. A final step then derives forceOnline and
 * allowRoot from allowManualEntry. validateConfig does not depend on the merge and works only on
 * its arguments. The constructor builds its own reader and merger and keeps the context supplier
 * as given.
 */
package ixrarex.payment;

import android.content.Context;

import java.util.Objects;

public class ConfigValidator {
    public final Supplier2<Context> contextProvider;
    public final ContextReader reader;
    public final ConfigMerger merger;

    /**
     * Mutates and returns the same config object, so callers may ignore the result or chain it. A
     * null context returns config untouched, even a null config. With a non-null context, a null
     * config throws NullPointerException at the latest when allowManualEntry is read in the final
     * step. A getter that returns null leaves its field at the incoming value, so a sparse context
     * patches only what it carries.
     */
    public final TerminalConfig3 mergeConfig(TerminalConfig3 config, CardContext context) {
        if (context != null) {
            // Fails fast with NullPointerException if merger is unset; the constructor always
            // assigns one.
            Objects.requireNonNull(merger);
            // Debug mode feeds allowManualEntry, which the final step of this block reads to set
            // forceOnline and allowRoot; a null debug mode keeps the incoming allowManualEntry for
            // that step.
            if (context.getDebugMode() != null) {
                config.allowManualEntry = context.getDebugMode();
            }

            if (context.getAllowPushToken() != null) {
                context.getAllowPushToken().booleanValue();
                Objects.requireNonNull(config);
            }

            // Each getter's value goes to a config field whose name often differs from the getter:
            // easy-card reversal sets allowReversal, resend receipt sets enableSound, transaction
            // list filter sets showAmount and change user sets showReceipt.
            if (context.getAllowEasyCardReversal() != null) {
                config.allowReversal = context.getAllowEasyCardReversal();
            }

            if (context.getAllowResendReceipt() != null) {
                config.enableSound = context.getAllowResendReceipt();
            }

            if (context.getAllowTransactionListFilter() != null) {
                config.showAmount = context.getAllowTransactionListFilter();
            }

            if (context.getAllowChangeUser() != null) {
                config.showReceipt = context.getAllowChangeUser();
            }

            // The alipay, dynamic QR, mVisa and crypto instrument permissions land in skipPin,
            // allowFallback, allowRefund and debugMode, in that order. config.debugMode therefore
            // comes from the crypto permission, not from getDebugMode.
            if (context.getAllowAlipayInstrument() != null) {
                config.skipPin = context.getAllowAlipayInstrument();
            }

            if (context.getAllowDynamicQrInstrument() != null) {
                config.allowFallback = context.getAllowDynamicQrInstrument();
            }

            if (context.getAllowMVisaInstrument() != null) {
                config.allowRefund = context.getAllowMVisaInstrument();
            }

            if (context.getAllowCryptoPaymentInstrument() != null) {
                config.debugMode = context.getAllowCryptoPaymentInstrument();
            }

            if (context.getShowCashButton() != null) {
                context.getShowCashButton().booleanValue();
                Objects.requireNonNull(config);
            }

            if (context.getShowCardButton() != null) {
                context.getShowCardButton().booleanValue();
                Objects.requireNonNull(config);
            }

            if (context.getRecordAudioPermission() != null) {
                context.getRecordAudioPermission().booleanValue();
                Objects.requireNonNull(config);
            }

            // The write external storage permission sets allowContactless.
            if (context.getWriteExternalStoragePermission() != null) {
                config.allowContactless = context.getWriteExternalStoragePermission();
            }

            if (context.getNeedReversalAfterPayment() != null) {
                context.getNeedReversalAfterPayment().booleanValue();
                Objects.requireNonNull(config);
            }

            if (context.getAllowCloseDay() != null) {
                context.getAllowCloseDay().booleanValue();
                Objects.requireNonNull(config);
            }

            // Reconciliation reports, fiscal module, printing and card search set testMode,
            // autoLogout, printDuplicate and validateCardNumber.
            if (context.getAllowReconciliationReports() != null) {
                config.testMode = context.getAllowReconciliationReports();
            }

            if (context.getSupportFiscalModule() != null) {
                config.autoLogout = context.getSupportFiscalModule();
            }

            if (context.getNeedUsePrinting() != null) {
                config.printDuplicate = context.getNeedUsePrinting();
            }

            if (context.getAllowTransactionListCardSearch() != null) {
                config.validateCardNumber = context.getAllowTransactionListCardSearch();
            }

            if (context.getScanQrCodeForSendReceipt() != null) {
                config.scanQrCodeForSendReceipt = context.getScanQrCodeForSendReceipt();
            }

            // Forget reader, subject and tax rate, offline mode, information menu, help link and
            // close-day dialog set enableLoyalty, enableRetry, printMerchantCopy, useExpiry,
            // enablePrint and enableDebugLog.
            if (context.getAllowForgetReader() != null) {
                config.enableLoyalty = context.getAllowForgetReader();
            }

            if (context.getNeedSubjectAndTaxRate() != null) {
                config.enableRetry = context.getNeedSubjectAndTaxRate();
            }

            if (context.getOfflineMode() != null) {
                config.printMerchantCopy = context.getOfflineMode();
            }

            if (context.getAllowInformationMenu() != null) {
                config.useExpiry = context.getAllowInformationMenu();
            }

            if (context.getHelpLink() != null) {
                config.enablePrint = context.getHelpLink();
            }

            if (context.getShowDialogCloseDay() != null) {
                config.enableDebugLog = context.getShowDialogCloseDay();
            }

            if (context.getCheckDeviceOnRoot() != null) {
                context.getCheckDeviceOnRoot().booleanValue();
                Objects.requireNonNull(config);
            }

            // Explicit and default language go to separate fields, languageOverride and language;
            // each is copied only when non-null, so one can be set without clearing the other.
            if (context.getExplicitlyLanguage() != null) {
                config.languageOverride = context.getExplicitlyLanguage();
            }

            if (context.getDefaultLanguage() != null) {
                config.language = context.getDefaultLanguage();
            }

            // Firmware loading sets showBalance, while getShowBalance further down sets the
            // different field balanceVisible.
            if (context.getAllowLoadingFirmware() != null) {
                config.showBalance = context.getAllowLoadingFirmware();
            }

            // Correction receipt, XZ report, intermediate report and skip-complete set allowVoid,
            // allowPreauth, showHelp and allowCapture, and getUseUmkaModule sets requireSignature.
            if (context.getAllowCorrectionReceipt() != null) {
                config.allowVoid = context.getAllowCorrectionReceipt();
            }

            if (context.getAllowPrintXzReport() != null) {
                config.allowPreauth = context.getAllowPrintXzReport();
            }

            if (context.getAllowIntermediateReport() != null) {
                config.showHelp = context.getAllowIntermediateReport();
            }

            if (context.getNeedSkipCompleteTransaction() != null) {
                config.allowCapture = context.getNeedSkipCompleteTransaction();
            }

            if (context.getUseUmkaModule() != null) {
                config.requireSignature = context.getUseUmkaModule();
            }

            // From here most getters copy into a config field of the same name; closeDayEnabled
            // and showBalance are the exceptions that do write a field.
            if (context.getUseLegacyDynamicQrType() != null) {
                config.useLegacyDynamicQrType = context.getUseLegacyDynamicQrType();
            }

            if (context.getNeedShowConfirmNumberPhone() != null) {
                config.needShowConfirmNumberPhone = context.getNeedShowConfirmNumberPhone();
            }

            if (context.getNeedShowParser() != null) {
                config.needShowParser = context.getNeedShowParser();
            }

            if (context.getAllowServerChange() != null) {
                config.allowServerChange = context.getAllowServerChange();
            }

            if (context.getNeedUseWebSockets() != null) {
                config.needUseWebSockets = context.getNeedUseWebSockets();
            }

            if (context.getAllowPrintLastReceipt() != null) {
                config.allowPrintLastReceipt = context.getAllowPrintLastReceipt();
            }

            if (context.getAllowManualSkipSlipPrinting() != null) {
                config.allowManualSkipSlipPrinting = context.getAllowManualSkipSlipPrinting();
            }

            if (context.getNeedChangeLanguage() != null) {
                config.needChangeLanguage = context.getNeedChangeLanguage();
            }

            if (context.getPushTokenEnabled() != null) {
                config.pushTokenEnabled = context.getPushTokenEnabled();
            }

            if (context.getCallCenterDenied() != null) {
                config.callCenterDenied = context.getCallCenterDenied();
            }

            if (context.getAllowActivationLink() != null) {
                config.allowActivationLink = context.getAllowActivationLink();
            }

            if (context.getShowAppInstruction() != null) {
                config.showAppInstruction = context.getShowAppInstruction();
            }

            if (context.getCashBox() != null) {
                config.cashBox = context.getCashBox();
            }

            if (context.getAllowPartialRefund() != null) {
                context.getAllowPartialRefund().booleanValue();
                Objects.requireNonNull(config);
            }

            if (context.getNeedSkippingTestVisa23() != null) {
                config.needSkippingTestVisa23 = context.getNeedSkippingTestVisa23();
            }

            if (context.getNeedCheckInternetConnection() != null) {
                config.needCheckInternetConnection = context.getNeedCheckInternetConnection();
            }

            if (context.getWebSocketsEnabled() != null) {
                config.webSocketsEnabled = context.getWebSocketsEnabled();
            }

            // closeDayEnabled is written to allowRoot, but the final step of this block always
            // overwrites allowRoot from allowManualEntry, so this value never survives the call.
            if (context.getCloseDayEnabled() != null) {
                config.allowRoot = context.getCloseDayEnabled();
            }

            if (context.getNeedFinalRequest() != null) {
                config.needFinalRequest = context.getNeedFinalRequest();
            }

            if (context.getDisableMagneticStripe() != null) {
                config.disableMagneticStripe = context.getDisableMagneticStripe();
            }

            if (context.getForbidChangeCurrency() != null) {
                config.forbidChangeCurrency = context.getForbidChangeCurrency();
            }

            if (context.getGap() != null) {
                context.getGap().floatValue();
                Objects.requireNonNull(config);
            }

            // Amounts, limits, currency code and shutdown and energy-saver times are copied as
            // they come; no range or sign check is made here, so a zero or negative value from the
            // context reaches config unchanged.
            if (context.getMaxAmount() != null) {
                config.maxAmount = context.getMaxAmount();
            }

            if (context.getDefaultCurrencyNumericCode() != null) {
                config.defaultCurrencyNumericCode = context.getDefaultCurrencyNumericCode();
            }

            if (context.getTransactionLimit() != null) {
                config.transactionLimit = context.getTransactionLimit();
            }

            if (context.getSearchUserType() != null) {
                config.searchUserType = context.getSearchUserType();
            }

            if (context.getFilterTransactionType() != null) {
                Objects.requireNonNull(config);
            }

            if (context.getMaxSeekerAmount() != null) {
                Objects.requireNonNull(config);
            }

            if (context.getMinSeekerAmount() != null) {
                Objects.requireNonNull(config);
            }

            if (context.getShutDownModeTime() != null) {
                config.shutDownModeTime = context.getShutDownModeTime();
            }

            if (context.getEnergySaverModeTime() != null) {
                config.energySaverModeTime = context.getEnergySaverModeTime();
            }

            if (context.getBarcodeScannerMode() != null) {
                config.barcodeScannerMode = context.getBarcodeScannerMode();
            }

            if (context.getSearchType() != null) {
                config.searchType = context.getSearchType();
            }

            if (context.getPrinterType() != null) {
                config.printerType = context.getPrinterType();
            }

            if (context.getKeysForDynamicUpdate() != null) {
                config.keysForDynamicUpdate = context.getKeysForDynamicUpdate();
            }

            if (context.getBankName() != null) {
                config.bankName = context.getBankName();
            }

            if (context.getPermanentNfcLock() != null) {
                config.permanentNfcLock = context.getPermanentNfcLock();
            }

            if (context.getLazyTerminalConfiguration() != null) {
                config.lazyTerminalConfiguration = context.getLazyTerminalConfiguration();
            }

            if (context.getPinLengthsArray() != null) {
                config.pinLengthsArray = context.getPinLengthsArray();
            }

            // The card reading timeout, the QR operation timeout and the QR status request period
            // are copied without unit conversion.
            if (context.getCardReadingTimeoutSeconds() != null) {
                config.cardReadingTimeoutSeconds = context.getCardReadingTimeoutSeconds();
            }

            if (context.getForbidRtl() != null) {
                config.forbidRtl = context.getForbidRtl();
            }

            if (context.getTotalOperationResultsType() != null) {
                config.totalOperationResultsType = context.getTotalOperationResultsType();
            }

            if (context.getAllowCloseSession() != null) {
                config.allowCloseSession = context.getAllowCloseSession();
            }

            if (context.getShowEmailScreenDuringTransaction() != null) {
                config.showEmailScreenDuringTransaction = context.getShowEmailScreenDuringTransaction();
            }

            if (context.getDefaultGetOperationsFilterTypeMpos() != null) {
                config.defaultGetOperationsFilterTypeMpos = context.getDefaultGetOperationsFilterTypeMpos();
            }

            if (context.getManualSkipSlipPrinting() != null) {
                config.manualSkipSlipPrinting = context.getManualSkipSlipPrinting();
            }

            if (context.getAllowSignScreen() != null) {
                config.allowSignScreen = context.getAllowSignScreen();
            }

            if (context.getFillSplashScreenWithImage() != null) {
                config.fillSplashScreenWithImage = context.getFillSplashScreenWithImage();
            }

            if (context.getCustomOdcvmLimitSupport() != null) {
                config.customOdcvmLimitSupport = context.getCustomOdcvmLimitSupport();
            }

            if (context.getSkipResultScreen() != null) {
                config.skipResultScreen = context.getSkipResultScreen();
            }

            if (context.getTransactionListFilterEnabled() != null) {
                config.transactionListFilterEnabled = context.getTransactionListFilterEnabled();
            }

            if (context.getTerminalConfiguration() != null) {
                Objects.requireNonNull(config);
            }

            if (context.getAllowedActivationTypes() != null) {
                config.allowedActivationTypes = context.getAllowedActivationTypes();
            }

            if (context.getLoadTerminalConfigurationAfterAuthorization() != null) {
                config.loadTerminalConfigurationAfterAuthorization = context.getLoadTerminalConfigurationAfterAuthorization();
            }

            if (context.getNeedSplashScreenAdditionalLogo() != null) {
                config.needSplashScreenAdditionalLogo = context.getNeedSplashScreenAdditionalLogo();
            }

            if (context.getExternalTokenType() != null) {
                config.externalTokenType = context.getExternalTokenType();
            }

            if (context.getNeedMonitoringRequest() != null) {
                config.needMonitoringRequest = context.getNeedMonitoringRequest();
            }

            if (context.getQrOperationTimeoutMillis() != null) {
                config.qrOperationTimeoutMillis = context.getQrOperationTimeoutMillis();
            }

            if (context.getQrOperationStatusRequestPeriodMillis() != null) {
                config.qrOperationStatusRequestPeriodMillis = context.getQrOperationStatusRequestPeriodMillis();
            }

            if (context.getForgetReaderEnabled() != null) {
                config.forgetReaderEnabled = context.getForgetReaderEnabled();
            }

            if (context.getSignScreenEnabled() != null) {
                config.signScreenEnabled = context.getSignScreenEnabled();
            }

            if (context.getDebugLogging() != null) {
                config.debugLogging = context.getDebugLogging();
            }

            if (context.getActivationTypes() != null) {
                config.activationTypes = context.getActivationTypes();
            }

            if (context.getTransactionListFilterVisible() != null) {
                config.transactionListFilterVisible = context.getTransactionListFilterVisible();
            }

            if (context.getForgetReaderVisible() != null) {
                config.forgetReaderVisible = context.getForgetReaderVisible();
            }

            if (context.getPushTokenSupported() != null) {
                config.pushTokenSupported = context.getPushTokenSupported();
            }

            // Balance visibility goes to balanceVisible, separate from the showBalance field set
            // earlier from firmware loading.
            if (context.getShowBalance() != null) {
                config.balanceVisible = context.getShowBalance();
            }

            // The *InstrumentEnabled getters fill their own fields, separate from skipPin,
            // allowFallback, allowRefund and debugMode, which the allow*Instrument getters set
            // above.
            if (context.getCryptoPaymentInstrumentEnabled() != null) {
                config.cryptoPaymentInstrumentEnabled = context.getCryptoPaymentInstrumentEnabled();
            }

            if (context.getDynamicQrInstrumentEnabled() != null) {
                config.dynamicQrInstrumentEnabled = context.getDynamicQrInstrumentEnabled();
            }

            if (context.getMVisaInstrumentEnabled() != null) {
                config.mVisaInstrumentEnabled = context.getMVisaInstrumentEnabled();
            }

            if (context.getAlipayInstrumentEnabled() != null) {
                config.alipayInstrumentEnabled = context.getAlipayInstrumentEnabled();
            }

            // Runs last, and only when the context is non-null: forceOnline and allowRoot both
            // mirror allowManualEntry, whatever they held before. Example: debug mode TRUE and
            // closeDayEnabled FALSE give allowManualEntry true and allowRoot false for a moment,
            // then forceOnline and allowRoot both true. A null debug mode with allowManualEntry
            // false on input gives both false.
            if (config.allowManualEntry) {
                config.forceOnline = true;
                config.allowRoot = true;
            } else {
                config.forceOnline = false;
                config.allowRoot = false;
            }
        }

        // The same object that came in, modified in place when the context was non-null.
        return config;
    }

    /**
     * Throws IllegalArgumentException when the chain over the context, ending in a
     * CardRuleChecker, does not report success. value only names the config in the message: for
     * "prod" the message reads "Config prod is incorrect! Check your build configuration".
     */
    public final void validateConfig(CardContext context, String value) {
        // The rule set is built from the same context that is fed into the stream below.
        RuleSet ruleSet = new RuleSet(context);
        // The context goes into a ValueSubject and is paired with RxPlugins::nonNull as a
        // ValuePredicate before the checker is added.
        ObservableStream stream = ((h81) RxPlugins.stream(new ValueSubject(context), false)).b((ValuePredicate<CardContext>) RxPlugins::nonNull);
        CardRuleChecker checker = new CardRuleChecker(ruleSet);
        // Only a true result from the final call lets the method return; false leads to the
        // exception.
        if (!((h81) ((h81) stream).b(checker)).t().a()) {
            throw new IllegalArgumentException(String.format("Config %s is incorrect! Check your build configuration", value));
        }
    }

    /**
     * Only the supplier comes from the caller; each validator gets a new reader and a new merger.
     */
    public ConfigValidator(Supplier2<Context> provider) {
        this.contextProvider = provider;
        this.reader = new ContextReader();
        this.merger = new ConfigMerger();
    }
}
