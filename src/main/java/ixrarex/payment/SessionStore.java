/*
 * Keeps payment state in separate concurrent maps under fixed string keys. Typed setters store a
 * value or remove the key, and typed getters cast what they find, some of them substituting a
 * default. Login, terminal, token and card reader values sit in sessionValues, per-transaction
 * values in transactionValues, and passwords in their own map, so clearAll can wipe their bytes
 * before dropping them. Several getters read keys that no setter here writes, so those values
 * arrive only through the public maps.
 */
package ixrarex.payment;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TransactionData5 state in separate concurrent maps, read and written by string key. ConcurrentHashMap
 * rejects null values, so setters go through putOrRemove, which turns null into removal. A value
 * of another type under a key makes the casting getter throw ClassCastException.
 */
public class SessionStore {

    /**
     * Keys read or written here include mobileTerminalId, operationalDayNumber, transactionNumber,
     * selectedCardReader, token, login, activationCode, destination and cardReaderSerialNumber.
     */
    public final ConcurrentHashMap<String, Object> sessionValues = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> transactionValues = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, List<NameNumberPair>> listValues = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> printingValues = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> extraValues = new ConcurrentHashMap<>();
    /**
     * Held apart from the Object maps so that clearAll can treat every entry as GuardedBytes and
     * clear it.
     */
    public final ConcurrentHashMap<String, GuardedBytes> passwords = new ConcurrentHashMap<>();

    public void setMobileTerminalId(final Integer mobileTerminalId) {
        putOrRemove(sessionValues, "mobileTerminalId", mobileTerminalId);
    }

    public void setOperationalDayNumber(final Integer operationalDayNumber) {
        putOrRemove(sessionValues, "operationalDayNumber", operationalDayNumber);
    }

    public void setPassword(final GuardedBytes password) {
        putOrRemove(passwords, "password", password);
    }

    public void setSelectedCardReader(final String cardReaderName) {
        putOrRemove(sessionValues, "selectedCardReader", cardReaderName);
    }

    public void setTransactionNumber(final Integer transactionNumber) {
        putOrRemove(sessionValues, "transactionNumber", transactionNumber);
    }

    /**
     * Returns an empty string instead of null when either the SerialNumber container or its
     * serialNumber field is absent.
     */
    @Deprecated
    public String getCardReaderSerial() {
        String result = "";
        final SerialNumber serialNumberContainer = (SerialNumber) sessionValues.get("cardReaderSerialNumber");
        if (serialNumberContainer != null) {
            String serialNumber = serialNumberContainer.serialNumber;
            if (serialNumber != null) {
                result = serialNumber;
            }
        }
        return result;
    }

    /**
     * A flag that was never set, or was removed, falls back to Boolean.FALSE through orDefault.
     */
    public boolean isRepeatPrintOperationFromCache() {
        Boolean isRepeatPrintOperationFromCache = (Boolean) transactionValues.get("RepeatPrintOperationFromCache");
        return RxPlugins.orDefault(isRepeatPrintOperationFromCache, Boolean.FALSE);
    }

    public void setPrinterInformationData(final TransactionInfo printerInformationData) {
        putOrRemove(transactionValues, "printerInformationData", printerInformationData);
    }

    public void setPrintingCommandId(final String printingCommandId) {
        putOrRemove(printingValues, "printingCommandId", printingCommandId);
    }

    /**
     * An empty list removes the key, so a later read sees null rather than an empty list.
     */
    public void setTransactionRegisteredCardReaderTypes(
            final List<CardReaderTypeToUse> transactionRegisteredCardReaderTypes) {
        putOrRemove(transactionValues, "transactionRegisteredCardReaderTypes", transactionRegisteredCardReaderTypes);
    }

    /**
     * The primitive boolean autoboxes and is never null, so false is stored as a value rather than
     * removing the key.
     */
    public void setRepeatPrintOperationFromCache(final boolean isRepeatPrintOperationFromCache) {
        putOrRemove(transactionValues, "RepeatPrintOperationFromCache", isRepeatPrintOperationFromCache);
    }

    public void setSavedTransactionMacData(final InvoiceData savedTransactionMacData) {
        putOrRemove(transactionValues, "SavedTransactionMacData", savedTransactionMacData);
    }

    /**
     * The long autoboxes to a Long, so 0 is stored rather than removed; getTransactionAmount also
     * returns 0L when the key is absent, so absent and zero read the same.
     */
    public void setTransactionAmount(final long transactionAmount) {
        putOrRemove(transactionValues, "transactionAmount", transactionAmount);
    }

    public void setTransactionMoneyInteractionType(final PaymentMethod transactionMoneyInteractionType) {
        putOrRemove(transactionValues, "transactionMoneyInteractionType", transactionMoneyInteractionType);
    }

    public void setTransactionWaitForSendOnline(final Boolean transactionWaitForSendOnline) {
        putOrRemove(transactionValues, "transactionWaitForSendOnline", transactionWaitForSendOnline);
    }

    public void setTransactionWaitForUserData(final Boolean transactionWaitForUserData) {
        putOrRemove(transactionValues, "transactionWaitForUserData", transactionWaitForUserData);
    }

    // Stores the value, or removes the key when the value is null or an empty collection.
    public final <K, V> void putOrRemove(final ConcurrentHashMap<K, V> map, final K key, final V value) {
        // For example, Boolean.FALSE and 0L are stored, while null or an empty list such as
        // List.of() removes the key.
        if (value == null || (value instanceof Collection && ((Collection<?>) value).isEmpty())) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }

    public void clearAll() {
        sessionValues.clear();
        transactionValues.clear();
        listValues.clear();
        printingValues.clear();
        extraValues.clear();

        // Each stored GuardedBytes is cleared before the map is emptied, so any other holder of
        // the same object sees it cleared as well.
        for (String key : ((AbstractMap<String, GuardedBytes>) passwords).keySet()) {
            GuardedBytes value = passwords.get(key);

            // The null check covers an entry removed by another thread between iterating the key
            // set and the get call.
            if (value != null) {
                value.clear();
            }
        }
        passwords.clear();
    }

    public String getActivationCode() {
        return (String) sessionValues.get("activationCode");
    }

    public LoginMethod getActivationType() {
        return (LoginMethod) sessionValues.get("activationType");
    }

    public PrinterGoodsData getPrinterGoodsData() {
        return (PrinterGoodsData) transactionValues.get("printerGoodsData");
    }

    /**
     * No setter in this class writes the token, so its value comes from direct writes to
     * sessionValues.
     */
    public TokenData getToken() {
        return (TokenData) sessionValues.get("token");
    }

    public SerialNumber getCardReaderSerialNumber() {
        return (SerialNumber) sessionValues.get("cardReaderSerialNumber");
    }

    public CardReaderInfo2 getCardReaderInfo() {
        return (CardReaderInfo2) transactionValues.get("cardReaderInfo");
    }

    public CardReaderTypeToUse getTransactionCardReaderType() {
        return (CardReaderTypeToUse) transactionValues.get("transactionCardReaderTypeToUse");
    }

    public String getDestination() {
        return (String) sessionValues.get("destination");
    }

    public DisconnectHelper getTransactionDevice() {
        return (DisconnectHelper) transactionValues.get("transactionDeviceToUse");
    }

    public EncryptedCardData getReceiveCardData() {
        return (EncryptedCardData) transactionValues.get("ReceiveCardData");
    }

    public String getLogin() {
        return (String) sessionValues.get("login");
    }

    /**
     * Unlike the amount and enum getters, this returns null when no terminal id has been stored.
     */
    public Integer getMobileTerminalId() {
        return (Integer) sessionValues.get("mobileTerminalId");
    }

    public Integer getOperationalDayNumber() {
        return (Integer) sessionValues.get("operationalDayNumber");
    }

    public GuardedBytes getPassword() {
        return passwords.get("password");
    }

    public TransactionInfo getPrinterInformationData() {
        return (TransactionInfo) transactionValues.get("printerInformationData");
    }

    /**
     * An absent printingType reads as OperationKind2.UNKNOWN rather than null.
     */
    public OperationKind2 getPrintingType() {
        OperationKind2 printingType = (OperationKind2) transactionValues.get("printingType");
        return printingType == null ? OperationKind2.UNKNOWN : printingType;
    }

    /**
     * The declared return type is Boolean, but the result is never null, because an absent key
     * yields false.
     */
    public Boolean isRequiredStatusTransaction() {
        Boolean isRequiredStatusTransaction = (Boolean) sessionValues.get("isRequiredStatusTransaction");
        return isRequiredStatusTransaction != null && isRequiredStatusTransaction;
    }

    public ReversalHashContainer getReversalHashContainer() {
        return (ReversalHashContainer) transactionValues.get("ReversalHashContainer");
    }

    public String getSelectedCardReader() {
        return (String) sessionValues.get("selectedCardReader");
    }

    public DeviceState getSelectedTransaction() {
        return (DeviceState) transactionValues.get("selectedTransaction");
    }

    /**
     * The cast fails with ClassCastException if a non-Long was put under this key directly, for
     * example an Integer.
     */
    public Long getTransactionAmount() {
        Long amount = (Long) transactionValues.get("transactionAmount");
        return amount == null ? 0L : amount;
    }

    /**
     * A missing entry yields PaymentMethod.UNKNOWN, so callers need no null check.
     */
    public PaymentMethod getTransactionMoneyInteractionType() {
        PaymentMethod paymentMethod = (PaymentMethod) transactionValues.get("transactionMoneyInteractionType");
        return paymentMethod == null ? PaymentMethod.UNKNOWN : paymentMethod;
    }

    public Integer getTransactionNumber() {
        return (Integer) sessionValues.get("transactionNumber");
    }

    /**
     * A missing transactionType reads as CardOperationType.UNKNOWN.
     */
    public CardOperationType getTransactionType() {
        CardOperationType transactionType = (CardOperationType) transactionValues.get("transactionType");
        return transactionType == null ? CardOperationType.UNKNOWN : transactionType;
    }

    public String getTransactionUserEmail() {
        return (String) transactionValues.get("transactionUserEmail");
    }

}
