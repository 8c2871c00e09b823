/*
 * Assembles a ConfigRequest for the card terminal from a raw PaymentConfig and from the
 * connection, input source, key id, currency setup and operation type given at construction. build
 * first loads the stored public key set for the key id into the shared PublicKeyHolder and tags it
 * with that id. It then maps the limits config into keys by type, the kernel flags into a
 * ConfigSnapshot with a PIN policy, and the kernel's rules, items and card records into their
 * request forms. Last, it decodes an RSA public key and looks up a processing item by currency
 * code before combining everything.
 */
package ixrarex.payment;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class TerminalConfigBuilder {
    /**
     * Supplies the connection that both selects the PIN policy factory and reports network
     * availability.
     */
    public final DisconnectHelper resources;
    public final ReaderModel2 inputDataSource;
    public final String keyId;
    public final CurrencyFormatData terminalSetup;
    public final CardOperationType sessionType;
    public final PaymentConfig rawConfig;

    public TerminalConfigBuilder(DisconnectHelper resources, ReaderModel2 inputDataSource, String keyId,
                                 CurrencyFormatData terminalSetup, CardOperationType sessionType, PaymentConfig rawConfig) {
        this.resources = resources;
        this.inputDataSource = inputDataSource;
        this.keyId = keyId;
        this.terminalSetup = terminalSetup;
        this.sessionType = sessionType;
        this.rawConfig = rawConfig;
    }

    /**
     * Builds the request in one pass and also changes the key set held by PublicKeyHolder, so
     * calling it has effects beyond the returned object.
     */
    public ConfigRequest build() {
        // Without a raw config nothing is loaded or built, and the key holder is left as it was.
        if (rawConfig == null) {
            return null;
        }

        PublicKeyHolder keysHolder = PublicKeyHolder.getInstance();
        String inputDataValue = inputDataSource.code;
        String keyIdValue = this.keyId;

        Objects.requireNonNull(keysHolder);
        Log2.debug("loadPublicKeyDB inputData %s, %s", inputDataValue, keyIdValue);
        // Clearing the keys first means a failed read cannot leave an earlier id's key set in
        // place; the failure itself is only logged.
        keysHolder.keys = null;
        try {
            keysHolder.keys = (PublicKeySet) SecureStorage.getInstance().readOrThrow("PublicKeyID:" + keyIdValue);
        } catch (Exception e) {
            Log2.error(e);
        }

        // When nothing was stored or the read threw, an empty PublicKeySet is installed instead of
        // leaving null.
        if (keysHolder.keys == null) {
            keysHolder.keys = new PublicKeySet();
        }


        PublicKeyHolder holder = PublicKeyHolder.getInstance();
        String categoryValue = inputDataSource.code;
        String identifierValue = this.keyId;

        Objects.requireNonNull(holder);
        Log2.debug("setInformationReader");
        if (holder.keys != null) {
            // The key id is written while holding the holder's monitor.
            synchronized (holder) {
                // The keys are stored under this id (PublicKeyLoader writes "PublicKeyID:" + keyId).
                PublicKeySet keysData = holder.keys;
                keysData.keyId = identifierValue;
            }
        }
        CredentialFactory credentialFactory = new CredentialFactory();
        PaymentConfig config = this.rawConfig;

        HashMap<KeyType, KeyData2> keysMap = new HashMap<>();
        LimitsConfig limitsConfig = config.limitsConfig;
        List<LimitEntry> limitEntries = limitsConfig.keyEntries;
        // A key entry list in the limits config takes precedence: when it is present, the separate
        // TPK, TPMK, TAK and TDK fields are not read at all.
        if (limitEntries != null) {
            ResponseMapper7 mapper = ResponseMapper7.INSTANCE;
            // Entries without key data are skipped; each key is kept under its type.
            for (LimitEntry entry : limitEntries) {
                if (entry != null && entry.data != null && !entry.data.isEmpty()) {
                    KeyData2 key = (KeyData2) mapper.apply(entry);
                    // A later entry with the same key type replaces an earlier one, because put
                    // overwrites.
                    keysMap.put(key.keyType, key);
                }
            }
        } else {
            // Fallback path: each key field goes through the credential factory, and a key is
            // stored only when the factory returns non-null.
            KeyData2 tpkKey = credentialFactory.create(limitsConfig.tpk, limitsConfig.tpkCheckValue, limitsConfig.tpkAttributes, KeyType.TPK);
            if (tpkKey != null) {
                keysMap.put(tpkKey.keyType, tpkKey);
            }
            KeyMaterial materialA = limitsConfig.tpmk;
            // TPMK supplies its own check value and attributes, so a null TPMK is skipped here
            // instead of being passed to the factory; TAK and TDK below are created without
            // attributes.
            KeyData2 tpmkKey = materialA == null ? null : credentialFactory.create(materialA, materialA.getCheckValue(), limitsConfig.tpmk.getAttributes(), KeyType.TPMK);
            if (tpmkKey != null) {
                keysMap.put(tpmkKey.keyType, tpmkKey);
            }
            LimitsConfig configB = config.limitsConfig;
            KeyData2 takKey = credentialFactory.create(configB.tak, configB.takCheckValue, null, KeyType.TAK);
            if (takKey != null) {
                keysMap.put(takKey.keyType, takKey);
            }
            LimitsConfig configC = config.limitsConfig;
            KeyData2 tdkKey = credentialFactory.create(configC.tdk, configC.tdkCheckValue, null, KeyType.TDK);
            if (tdkKey != null) {
                keysMap.put(tdkKey.keyType, tdkKey);
            }
        }

        PaymentConfig paymentConfig = this.rawConfig;
        Boolean bool = paymentConfig.kernelConfig.primaryCheck;
        Boolean defaultVal = Boolean.TRUE;
        // Each kernel flag is compared with Boolean.TRUE, turning the boxed settings into plain
        // booleans for the snapshot.
        boolean flagA = RxPlugins.safeEquals(bool, defaultVal);
        boolean flagB = RxPlugins.safeEquals(paymentConfig.kernelConfig.secondaryCheck, defaultVal);
        boolean flagC = RxPlugins.safeEquals(paymentConfig.kernelConfig.tertiaryCheck, defaultVal);
        ConfigSnapshot.Builder snapshotBuilder = new ConfigSnapshot.Builder();
        snapshotBuilder.primaryCheck = flagA;
        snapshotBuilder.secondaryCheck = flagB;
        snapshotBuilder.tertiaryCheck = flagC;
        boolean flagD = RxPlugins.safeEquals(paymentConfig.kernelConfig.strictMode, defaultVal);
        PinMode mode = paymentConfig.kernelConfig.pinMode;
        // The PIN policy comes from StrategyFactory when the connection uses an external reader
        // and from ModeResolver otherwise; both receive the PIN mode and the strict-mode flag.
        snapshotBuilder.pinPolicy = (this.resources.connection.usesExternalReader() ? new StrategyFactory() : new ModeResolver()).create(mode, flagD);
        ConfigSnapshot snapshot = new ConfigSnapshot(snapshotBuilder, null);
        List<ProcessingItem> processingItems = this.rawConfig.kernelConfig.processingItems;
        ArrayList<Item> resultItems = new ArrayList<>();
        // A null item list gives an empty list; otherwise every item's fields are copied, in this
        // order, into a new Item.
        if (processingItems != null) {
            for (ProcessingItem procItem : processingItems) {
                Integer idVal = procItem.id;
                String nameVal = procItem.name;
                String contentVal = procItem.content;
                String formatVal = procItem.format;
                String valueVal = procItem.value;
                String typeVal = procItem.type;
                String statusVal = procItem.status;
                boolean visibilityFlag = procItem.visible;
                boolean previewFlag = procItem.preview;
                boolean fullscreenFlag = procItem.fullscreen;
                boolean overwriteFlag = procItem.overwrite;
                boolean keepScreenFlag = procItem.keepScreen;
                resultItems.add(new Item(idVal, nameVal, contentVal, formatVal, valueVal, typeVal,
                        statusVal, visibilityFlag, previewFlag, fullscreenFlag, overwriteFlag, keepScreenFlag));
            }
        }

        // The read mode picks the entry mode: ordinal 0 gives CHIP_MAGNETIC and ordinal 2 gives
        // MAGNETIC, while ordinal 1, any other ordinal or a null mode keeps CHIP.
        CardReadMode readMode = (CardReadMode) new EnumParser().map(this.rawConfig.kernelConfig.readMode);
        CardEntryMode inputMode = CardEntryMode.CHIP;
        if (readMode != null) {
            int ordinal = readMode.ordinal();
            if (ordinal != 0) {
                if (ordinal == 2) {
                    inputMode = CardEntryMode.MAGNETIC;
                }
            } else {
                inputMode = CardEntryMode.CHIP_MAGNETIC;
            }
        }
        // One mapper, carrying the chosen entry mode, converts both the terminal and the card rule
        // lists.
        TransactionMapper entryMapper = new TransactionMapper(inputMode);
        Integer currencyCode = this.terminalSetup.code;
        KernelConfig kernel = this.rawConfig.kernelConfig;
        String kernelName = kernel.name;
        CardOperationType opType = this.sessionType;
        // Pairs the terminal's currency code with the kernel name and the session's operation
        // type.
        OperationConfig operationConfig = new OperationConfig(currencyCode, kernelName, opType);

        List<RuleEntry> priorityTerminal = kernel.terminalRules;
        // A missing rule list becomes an empty list rather than null; list order is kept.
        ArrayList mappedTerminal = new ArrayList<>();
        if (priorityTerminal != null) {
            for (Object entry : priorityTerminal) {
                mappedTerminal.add(entryMapper.map(entry));
            }
        }

        List<RuleEntry> priorityCard = kernel.cardRules;
        ArrayList mappedCard = new ArrayList<>();
        if (priorityCard != null) {
            for (Object entry : priorityCard) {
                mappedCard.add(entryMapper.map(entry));
            }
        }

        ConfigParams configParams = new ConfigParams(mappedTerminal, mappedCard, operationConfig);
        // Each card record becomes a StringQuintet of RID, capability key, public key, expiration
        // and SHA-1 hash, in that order.
        List<CardRecord> cardRecords = this.rawConfig.kernelConfig.cardRecords;
        ArrayList<StringQuintet> cardData = new ArrayList<>();
        if (cardRecords != null) {
            for (CardRecord record : cardRecords) {
                String ridVal = record.getRid();
                String indexVal = record.getCapabilityKey();
                String keyData = record.getPublicKey();
                String expiryData = record.getExpiration();
                String hashData = record.getSha1Hash();
                cardData.add(new StringQuintet(ridVal, indexVal, keyData, expiryData, hashData));
            }
        }
        ItemsHolder itemsHolder = new ItemsHolder(cardData);

        // Network availability is read once here and fixed into the request.
        boolean networkStatus = this.resources.connection.isNetworkAvailable();
        String sourceType = this.inputDataSource.code;
        String sourceKey = this.keyId;
        PaymentConfig rawData = this.rawConfig;
        NullSafeConverter converter = new KeyPartConverter();
        // CVM tags are converted one at a time through KeyPartConverter; a null tag list leaves
        // the output empty.
        List<RequestTag> partsList = rawData.cvmConfig.tags;
        ArrayList outputList = new ArrayList<>();
        if (partsList != null) {
            for (Object part : partsList) {
                outputList.add(converter.apply(part));
            }
        }

        // Extract PublicKey from base64 encoded string in limitsConfig
        String b64Key = this.rawConfig.limitsConfig.publicKeyBase64;
        // The key stays null whenever decoding the base64 text or generating the X.509 RSA key
        // throws; the error is logged and building continues without the key.
        PublicKey publicKey = null;
        try {
            byte[] decodedKey = Base64.decode(b64Key, Base64.NO_WRAP);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            publicKey = factory.generatePublic(keySpec);
        } catch (Exception e) {
            Log2.error(e);
        }
        // HexUtils2.findByKey searches the kernel's processing items for the currency code with
        // ValueExtractor2; a null result gives a null value.
        ProcessingItem foundItem = HexUtils2.findByKey(this.rawConfig.kernelConfig.processingItems, this.terminalSetup.code, ValueExtractor2.INSTANCE);
        String foundValue = (foundItem != null) ? foundItem.code : null;

        // Argument order must follow the ConfigRequest constructor; sourceType and sourceKey
        // repeat the input code and key id used for the key lookup.
        return new ConfigRequest(configParams, itemsHolder, keysMap, networkStatus, resultItems,
                sourceType, sourceKey, snapshot, outputList, publicKey, foundValue);
    }
}
