/*
 * Runs contactless card transactions through the Mastercard terminal SDK and prepares the files
 * and flags that SDK needs. When file storage is not ready, cancelTransaction writes the CA public
 * keys, the reader profile and the default terminal data, records which of those writes succeeded,
 * and then builds the SDK through initMastercardSdk. The static initialized flag is set by reset.
 * processTransaction refuses to run before that flag is set and completes with an error code when
 * any write failed. Otherwise it rewires the card communication and the observer, then hands the
 * request to the SDK. decryptTags later reads the TLV map that the observer was given.
 */
package ixrarex.payment;

import com.mastercard.terminalsdk.ConfigurationInterface;
import com.mastercard.terminalsdk.TerminalSdk;
import com.mastercard.terminalsdk.TransactionInterface;
import com.mastercard.terminalsdk.exception.ConfigurationException;
import com.mastercard.terminalsdk.exception.LibraryCheckedException;
import com.mastercard.terminalsdk.exception.ReaderBusyException;

import java.io.IOException;
import java.security.Key;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Card scheme provider that runs contactless transactions through the Mastercard terminal SDK.
 */
public class MastercardProvider extends BaseProvider implements SessionController {
    /**
     * Created by the constructor and registered with the SDK next to cardCommunication in
     * initMastercardSdk.
     */
    public final NfcCardCommunicationProvider nfcProvider;
    /**
     * Every method that reads this field casts it to DefaultConfigProvider, so any other
     * MarkerContract fails with ClassCastException on first use.
     */
    public final MarkerContract configProvider;

    /**
     * cardCommunication, transactionInterface and observer stay null until initMastercardSdk runs;
     * processTransaction dereferences cardCommunication and observer without a check, so
     * cancelTransaction must have completed first.
     */
    public CardCommunicationProvider cardCommunication;
    public TransactionInterface transactionInterface;
    /**
     * One map for the provider's lifetime: processTransaction hands this same instance to the
     * observer and decryptTags reads it, and nothing in this class clears it between transactions.
     */
    public final Map<EmvTag, TerminalInfo2> tlvResults = new HashMap<>();
    public MastercardTransactionObserver observer;
    public SessionState2 transactionCallback;
    public ReceiptMarker transactionListener;
    /**
     * Set by cancelTransaction from whether CAPublicKeys.json, ProfileReader.json and
     * DefaultTerminalData.json were written. They change only on the storage-not-ready path and
     * otherwise keep earlier values, which are false on a new provider.
     */
    public boolean publicKeysLoaded;
    public boolean aidsLoaded;
    public boolean profileSaved;
    /**
     * Static, so it is shared by every instance: reset on any provider lets processTransaction run
     * on all of them, and nothing in this class sets it back to false.
     */
    public static boolean initialized;

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public boolean isAllowed(String aid) {
        return isMastercardAid(aid);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public final CardScheme3 getSettings() {
        return CardScheme3.MASTERCARD;
    }

    @Override
    public Result3<Boolean> observeAuthorized() {
        return Result3.success(true);
    }

    @Override
    public Result3<Boolean> syncRecords(List<ApplicationId> list) {
        return Result3.success(true);
    }

    @Override
    public boolean hasPending(List<ApplicationId> list) {
        return new AidValidator().validate(list);
    }

    @Override
    public boolean isRefundable() {
        return false;
    }

    /**
     * Clears the stored public keys; an IOException becomes a failure result instead of
     * propagating.
     */
    @Override
    public Result3<Boolean> observeOnline() {
        try {
            ((DefaultConfigProvider) configProvider).getPublicKeyStorage().clear();
            return Result3.success(true);
        } catch (IOException e) {
            return Result3.failure(new ErrorData(ErrorCode2.CLEAR_CAPKS_ERROR, ErrorCode5.CLEAR_PUBLIC_KEY_ERROR));
        }
    }

    @Override
    public void processTransaction(TransactionData4 transaction, ProcessingContext connectionParams, MarkerContract configSource,
                                   SessionState2 sessionState, ReceiptMarker sessionListener,
                                   Supplier2<ResultCallback2<TransactionResult>> activityProvider, AtomicBoolean isCancelled) throws Exception {
        // Stored before the initialized check, so the callbacks are replaced even when the call
        // then throws IllegalStateException.
        transactionCallback = sessionState;
        transactionListener = sessionListener;

        PaymentDataBuilder requestParams = new PaymentDataBuilder(transaction);
        TransactionResultHandler3 handler = new TransactionResultHandler3(activityProvider);
        if (!initialized) {
            throw new IllegalStateException("The manager hasn't been initialized");
        }

        // The flags are checked in this order and the first false one decides the code. For
        // example, keys written but ProfileReader.json failed gives AID_ERROR, even if the
        // terminal data also failed.
        TransactionResult errorCode = null;
        if (!publicKeysLoaded) {
            logger.log(LogLevel.ERROR, "LoadPublicKeys error", null);
            errorCode = TransactionResult.CAPK_ERROR;
        } else if (!aidsLoaded) {
            logger.log(LogLevel.ERROR, "LoadAidsDueTransaction error", null);
            errorCode = TransactionResult.AID_ERROR;
        } else if (!profileSaved) {
            logger.log(LogLevel.ERROR, "SaveTerminalProfile error", null);
            errorCode = TransactionResult.ERROR;
        }

        // On any setup failure the handler completes and the SDK is never called.
        if (errorCode != null) {
            handler.complete(errorCode);
            return;
        }

        // reset the card communication state for the new transaction
        CardCommunicationProvider communication = cardCommunication;
        NfcHelper readerSettings = connectionParams.readerSettings;
        Log2.debug("Reset NFC provider - ");
        // This is the instance registered with the SDK in initMastercardSdk, so the new cancel
        // flag and reader settings reach it without registering again. lastResponse is cleared so
        // no reply from the previous transaction stays in it.
        communication.cancelFlag = isCancelled;
        communication.readerSettings = readerSettings;
        communication.lastResponse = null;

        // The AIDs come from the configSource argument, not the configProvider field, and are
        // narrowed by mapReaderProfiles before going into the transaction context.
        List<ApplicationId> applicationId = mapReaderProfiles(((DefaultConfigProvider) configSource).getAidStorage().getAids());
        TransactionContext transactionContext = new TransactionContext(transaction, applicationId, CardScheme3.MASTERCARD);

        // reset the observer for the new transaction
        Log2.debug("resetObserver");
        // Every observer field is overwritten for each transaction, so no handler or context from
        // the previous one remains attached.
        observer.tlvResults = tlvResults;
        observer.outcomeHandler = sessionState;
        observer.resultHandler = handler;
        observer.transactionContext = transactionContext;
        observer.transactionSettings = connectionParams;

        TransactionTracker.onTransactionStart();

        // Runs only after the resets above; the request is built from the transaction data, and
        // the SDK options come from connectionParams.
        transactionInterface.proceedWithMastercardTransaction(requestParams, connectionParams.sdkOptions);
    }

    @Override
    public void handleError(Throwable throwable, MarkerContract configSource) {
        logger.log(LogLevel.ERROR, "handleError", null);
        // A busy reader is only logged, and no abort is attempted.
        if (throwable instanceof ReaderBusyException) {
            logger.log(LogLevel.ERROR, "SDK is busy with another transaction, please wait", null);
        } else if (throwable instanceof TimeoutException) {
            // Timeouts and every other error abort the SDK transaction when the library was
            // initialized. A failing abort is logged, so handleError does not throw from it.
            try {
                if (transactionInterface != null) {
                    abortTransaction();
                }
            } catch (Exception e) {
                logger.log(LogLevel.WARN, "abortTransaction failed", null);
            }
        } else {
            logger.log(LogLevel.ERROR, null, throwable);
            try {
                logger.log(LogLevel.WARN, "after remove card", null);
                if (transactionInterface != null) {
                    abortTransaction();
                }
            } catch (Exception e) {
                logger.log(LogLevel.WARN, "before error", null);
            }
        }
    }

    /**
     * Catches only LibraryCheckedException; other exceptions reach the catch blocks in
     * handleError.
     */
    private void abortTransaction() {
        try {
            transactionInterface.abortTransaction();
        } catch (LibraryCheckedException e) {
            Log2.warning(e);
        }
    }

    @Override
    public void cancelTransaction(TransactionData4 transaction) {
        // When file storage is not ready, writes the configuration files and sets the three
        // readiness flags; the SDK is initialized afterwards in both cases.
        if (!((DefaultConfigProvider) configProvider).getFileStorage().isReady()) {
            LogLevel level = LogLevel.ERROR;
            TerminalTagsBuilder profile = new TerminalTagsBuilder(transaction);
            ConfigInitializer initializer = new ConfigInitializer(((DefaultConfigProvider) configProvider).getFileStorage());
            try {
                // A failure here is only logged; the key, profile and terminal data files are
                // still attempted.
                initializer.initDefaults();
            } catch (WrapperException | IOException e) {
                logger.log(level, "Files configuration error: %s", null, e.getMessage());
            }

            // public keys, loaded from the stored database when not cached yet
            PublicKeyStorage keyStorage = ((DefaultConfigProvider) configProvider).getPublicKeyStorage();
            Log2.debug("getPublicKeyList");
            // The database is read only when the cache has no key list. A null read keeps the
            // current cache, and a read error is logged, so keys stay null and publicKeysLoaded
            // ends false.
            if (keyStorage.cache.keys == null) {
                Log2.debug("loadPublicKeyDB");
                try {
                    PublicKeyDb storedKeys = (PublicKeyDb) keyStorage.database.read("PublicKeyDB_SoftPos");
                    if (storedKeys != null) {
                        keyStorage.cache = storedKeys;
                    }
                } catch (Exception e) {
                    Log2.exception(e);
                }
            }
            List<PublicKeyInfo> keys = keyStorage.cache.keys;
            boolean keysWritten = false;
            // Keys pass a PublicKeyFilter bound to this provider, are converted and are written as
            // CAPublicKeys.json; publicKeysLoaded becomes true only when that write succeeds.
            if (keys != null) {
                ObservableStream filteredKeys = RxPlugins.stream(RxPlugins.spliterator(keys), false)
                        .filter(new PublicKeyFilter(this));
                List keyList = (List) ((ReferencePipeline) filteredKeys).collect(CollectorFactory.toList());
                CaPublicKeyDb keysFile = new CaPublicKeyDb(new CaPublicKeyConverter().convert(keyList));
                try {
                    initializer.store.writeFile("CAPublicKeys.json", initializer.serializer.serialize(keysFile));
                    keysWritten = true;
                } catch (WrapperException | IOException e) {
                    Log2.exception(e);
                }
            }
            publicKeysLoaded = keysWritten;

            // reader profile with the Mastercard AIDs
            List<ApplicationId> aids = ((DefaultConfigProvider) configProvider).getAidStorage().getAids();
            boolean profileWritten = false;
            // With no stored AIDs, no profile file is written and aidsLoaded is false. Otherwise
            // each filtered AID goes through ReaderProfileConsumer before the profile is
            // serialized.
            if (aids != null) {
                List<ApplicationId> mastercardAids = mapReaderProfiles(aids);
                Log2.info("saveReaderProfile");
                if (mastercardAids != null) {
                    ObservableStream aidStream = RxPlugins.stream(RxPlugins.spliterator(mastercardAids), false);
                    ((ReferencePipeline.HeadStage) aidStream).forEachItem(ReaderProfileConsumer.INSTANCE);
                }
                ReaderConfig profileFile = new ReaderConfig(profile, mastercardAids);
                try {
                    initializer.store.writeFile("ProfileReader.json", initializer.serializer.serialize(profileFile));
                    profileWritten = true;
                } catch (WrapperException | IOException e) {
                    Log2.exception(e);
                }
            }
            aidsLoaded = profileWritten;

            boolean terminalDataWritten = false;
            try {
                // The terminal data is built from the transaction argument, and this write alone
                // decides profileSaved.
                initializer.store.writeFile("DefaultTerminalData.json", initializer.serializer.serialize(new EmvConfig2(transaction)));
                terminalDataWritten = true;
            } catch (IOException | WrapperException e) {
                Log2.exception(e);
            }
            profileSaved = terminalDataWritten;

            try {
                // A manifest failure is only logged and leaves the three flags as they are.
                initializer.updateManifest();
            } catch (Exception e) {
                logger.log(level, "Can't update manifest: %s", null, e.getMessage());
            }
        }
        // Runs whether or not the files were written; any SDK setup exception is logged and then
        // replaced by an IllegalStateException.
        CardDisplayProvider cardDisplayProvider = new CardDisplayProvider(new SessionHolder4(this));
        try {
            initMastercardSdk(cardDisplayProvider);
        } catch (Exception e) {
            Log2.exception(e);
            throw new IllegalStateException("Can't initialize mastercard library");
        }
    }

    @Override
    public Result3<Map<EmvTag, String>> decryptTags(Key trackDataKey) {
        ErrorCode2 errorCode;
        // An empty TLV map fails with GET_TLV_ERROR before any protection runs.
        if (tlvResults.isEmpty()) {
            logger.log(LogLevel.ERROR, "Result TLV map is null!", null);
            errorCode = ErrorCode2.GET_TLV_ERROR;
        } else {
            TrackDataProtector encryptor = new TrackDataProtector(trackDataKey);
            // The map is converted only when protect returns true; false gives
            // ENCRYPTION_DATA_ERROR, and both failures carry ErrorCode5.GET_TLV_ERROR.
            if (encryptor.protect(tlvResults)) {

                Map<EmvTag, String> decrypted = HexUtils2.transformMap(tlvResults, TlvValueToString.INSTANCE);
                // Keys are copied into an array first, so entries are removed from decrypted
                // without iterating over its own key set.
                ObservableStream emptyTags = ObservableStream.of(decrypted.keySet().toArray(new EmvTag[0])).filter(new EmptyStringPredicate(decrypted));
                ((ReferencePipeline) emptyTags).forEachItem((ChainableConsumer<EmvTag>) decrypted::remove);

                EmvTag amountTag = EmvTag.AmountOtherNumeric;
                // A missing amount-other tag gets twelve zeros, so every successful result carries
                // that tag.
                if (decrypted.get(amountTag) == null) {
                    decrypted.put(amountTag, "000000000000");
                }

                EmvTag counterTag = EmvTag.TransactionSequenceCounter;
                DefaultConfigProvider provider = (DefaultConfigProvider) configProvider;
                // The sequence counter is always written and replaces any value from the TLV map;
                // Provider4.select picks between two suppliers built on the same config provider.
                decrypted.put(counterTag, ((CounterSource) Provider4.select(
                        new TransactionCounterSupplier(provider),
                        new TransactionCounterSupplier(provider)
                )).getValue());
                logger.logLazy(LogLevel.DEBUG, decrypted::toString);
                return Result3.success(decrypted);
            } else {
                logger.log(LogLevel.ERROR, "Encryption TLV error!", null);
                errorCode = ErrorCode2.ENCRYPTION_DATA_ERROR;
            }
        }
        return Result3.failure(new ErrorData(errorCode, ErrorCode5.GET_TLV_ERROR));
    }

    /**
     * Saves only the keys that PublicKeyFilter accepts; an IOException while saving becomes
     * CAPKS_SAVING_ERROR with LOAD_PUBLIC_KEYS_ERROR.
     */
    @Override
    public Result3<Boolean> sendReceipts(List<PublicKeyInfo> publicKeys) {
        try {
            ObservableStream filteredKeys = RxPlugins.stream(RxPlugins.spliterator(publicKeys), false)
                    .filter(new PublicKeyFilter(this));
            List mappedKeys = (List) ((ReferencePipeline) filteredKeys).collect(CollectorFactory.toList());
            ((DefaultConfigProvider) configProvider).getPublicKeyStorage().save(mappedKeys);
        } catch (IOException e) {
            Log2.exception(e);
            return Result3.failure(new ErrorData(ErrorCode2.CAPKS_SAVING_ERROR, ErrorCode5.LOAD_PUBLIC_KEYS_ERROR));
        }
        return Result3.success(true);
    }

    /**
     * Returns the entries that a ProfileMapper bound to this provider lets through;
     * processTransaction and cancelTransaction both use it to narrow the stored AIDs.
     */
    public final List<ApplicationId> mapReaderProfiles(List<ApplicationId> logRecords) {
        ObservableStream filtered = RxPlugins.stream(RxPlugins.spliterator(logRecords), false)
                .filter(new ProfileMapper(this));
        return (List) ((ReferencePipeline) filtered).collect(CollectorFactory.toList());
    }

    /** Whether aid is a Mastercard application id (isMastercardAid), as a key filter matches it. */
    public final boolean matches(String aid) {
        return isMastercardAid(aid);
    }

    /**
     * Plain prefix test, used by isAllowed and matches: "A0000000041010" passes and
     * "A0000000031010" does not; a null aid throws NullPointerException.
     */
    public final boolean isMastercardAid(String aid) {
        return aid.startsWith("A000000004");
    }

    public final void initMastercardSdk(CardDisplayProvider cardDisplayProvider) throws
            LibraryCheckedException, ConfigurationException, ReaderBusyException {
        logger.log(LogLevel.INFO, "initMastercardSdk", null);

        // Each call replaces cardCommunication and observer with new objects before registering
        // them, so processTransaction works with the instances the SDK was last configured with.
        cardCommunication = new CardCommunicationProvider();
        TerminalSdk sdk = TerminalSdk.getInstance();
        observer = new MastercardTransactionObserver();

        ConfigurationInterface config = sdk.getConfiguration();
        config.withTransactionObserver(observer)
                .withCardCommunication(cardCommunication, nfcProvider)
                .withResourceProvider(new TerminalResourceProvider(((DefaultConfigProvider) configProvider).getFileStorage()))
                .withMessageDisplayProvider(cardDisplayProvider)
                .withUnpredictableNumberProvider(new UnpredictableNumberGenerator())
                .withLogger(new TerminalLogger());
        logger.log(LogLevel.DEBUG, "withTransactionObserver", null);

        // The library is initialized only after every provider is attached; the profile and
        // interface are chosen afterwards.
        transactionInterface = config.initializeLibrary();
        logger.log(LogLevel.DEBUG, "initializeLibrary", null);

        config.selectProfile("MPOS");
        logger.log(LogLevel.DEBUG, "selectProfile", null);

        // A rejected NFC interface is only logged, and setup still returns normally.
        try {
            config.setInterface("Built-in NFC Controller");
        } catch (ConfigurationException e) {
            logger.log(LogLevel.ERROR, "setNfcInterface error: %s", null, e.getMessage());
        }
        logger.log(LogLevel.DEBUG, "updateInterface", null);
    }

    public MastercardProvider(MarkerContract configProvider) {
        this.configProvider = configProvider;
        this.nfcProvider = new NfcCardCommunicationProvider();
        this.logger = Log2.getLogger(this);
    }

    @Override
    public void reset() {
        // Only sets the static flag; it does not check that the SDK or the files were set up.
        initialized = true;
    }
}
