/*
 * Holds an operation's data in public mutable fields that other code reads and writes directly:
 * its type, amount and currency, card and kernel results, host answer codes, terminal, firm and
 * merchant details, reversal limits, bonus balances and receipt data. The class is Serializable,
 * so default Java serialization writes every instance field, and each object those fields
 * reference must itself be serializable or null. reset returns a used holder to the values of a
 * fresh one by reflection, and toString renders a fixed list of fields as text.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TransactionData5 implements Serializable {

    /**
     * These two are never null. reset reassigns only this class's own fields, so the inner state
     * of these objects is left as it is.
     */
    public final Flags transactionState = new Flags();
    public final CardInput cardInput = new CardInput();

    public CardOperationType transactionType;
    public PaymentMethod moneyInteractionType;

    /**
     * A primitive, so it reads 0 rather than null when unset, and reset returns it to 0.
     */
    public long transactionAmount;
    public CurrencyFormatData transactionCurrency;
    /** The operation's currency as the register answer confirms it (ResponseHandler4). */
    public String currency;
    public Date transactionDate;
    /** The host's date and time of the operation, as its answer gives them (PaymentOutcome). */
    public String hostDate;
    public String hostTime;
    /** The id of the request the operation was registered with, and when it was registered. */
    public String requestId;
    public Date requestDate;

    public String cardPaymentSystemType;
    public String applicationId;
    public String applicationLabel;
    public String rrn;
    public String terminalCapabilities;
    public String terminalVerificationResults;
    public String transactionStatusInformation;
    public String kernelVerificationResult;
    public String cdaResult;
    public String authorizationCode;
    /**
     * These explicit nulls equal the default; reset sets them back to null like any other
     * reference field.
     */
    public String authorizationId = null;
    public String merchantId = null;
    public String cardSchemeCode = null;
    public String authorisationResponseCode;
    public String hostResultCode;
    public String hostResultDescription;
    public String transactionGeoLocation;
    public String terminalId;
    public String terminalExternalId;
    public String terminalName;

    // firm data
    public String firmId;
    public String firmExternalId;
    public String firmTitle;
    public String firmLegalName;
    public String firmAddress;
    public String firmPhone;
    public String firmWeb;
    public String firmInn;
    public String firmCity;
    /** The session's title (TitleConsumer sets it). */
    public String title;

    public String signature;
    public boolean sca;
    public CvmType3 outcomeCvm;
    public String receiptNumber;
    public String terminalReceipt;
    /** The card's expiry date and the extra data of the register answer (ResponseHandler4). */
    public String expiryDate;
    public String additionalData;
    /**
     * Boxed fields start as null and reset returns them to null. Code that unboxes one, for
     * example into an int or in an if test, throws NullPointerException unless it checks for null
     * first.
     */
    public Integer transactionNumber;
    public Integer operationalDayNumber;
    public Integer mobileTerminalId;
    public Boolean fiscalCheckPrinted;
    public Boolean isExternalReversalOfLastOperation;
    /**
     * reset sets this back to false, its initializer value.
     */
    public boolean skipCompleteTransaction = false;

    public String countryCode;
    /** The kernel's currency, terminal data and operation mode from the saved access configuration. */
    public String currencyCode;
    public String terminalData;
    public String operationMode;
    public String email;
    public String phone;
    public Boolean onlyContactOperation;
    public Boolean isRestartNeeded;
    public String merchantCategoryCode;
    public String merchantNameAndLocation;

    public String merchantAdditionalName;
    public String merchantAdditionalAddress;
    /** Extra text the card's answer carries, shown in the operation's details. */
    public String additionalInfo;
    /** A text the operation received (StoreTextConsumer sets it). */
    public String receivedText;
    /**
     * volatile, so a write from one thread is visible to later reads on other threads.
     */
    public volatile CardMethod cardMethod;
    /**
     * Starts as true, and reset restores true rather than false because it copies from a new
     * instance: after an operation sets it to false, reset makes it true again.
     */
    public boolean fiscalPrintAllowed = true;
    public boolean cashbox = false;

    public String originalCardNumber;
    /** The PAN of the card read for this operation (CardTransactionHandler). */
    public String pan;
    public String cardHolderName;
    public Boolean reversible;
    public Boolean autoReversible;
    public Integer reversalAvailabilityLimit;
    public Date reversalAvailabilityStartingPoint;
    public String reversalAvailabilityStartingPointGMT;

    // mifare data
    public MifareCardData mifareData;

    public ExternalFields externalProcessingFields;

    public String terminalSerialNumber;
    public String terminalAddress;
    public String xlsTrxId;

    // Bonus info
    public Long bonusesAmount;
    public Long accumulatedBonusAmount;
    public Long bonusBalanceBeforeOperation;
    public Long bonusBalanceAfterOperation;

    /**
     * reset sets this to null, not to an empty list, so iterating it needs a null check.
     */
    public List<AdditionalDetail> additionalDetails;

    /** The operation's own settings, description and extra data, as the request gave them. */
    public TransactionSettings settings;
    public String description;
    public String extraData;

    public Integer transactionId;

    /**
     * Clears the operation's data (the app's session once an external application is authorized):
     * every field that can change goes back to the value a new holder has; the final flags and card
     * input stay the same objects.
     */
    public void reset() {
        // A fresh holder supplies every default, initializers included, so nothing has to be
        // listed here when a field is added. For example, transactionAmount 1500 becomes 0 and
        // reversible becomes null.
        TransactionData5 empty = new TransactionData5();
        // getDeclaredFields covers only fields declared in TransactionData5, so fields that a
        // subclass adds are left unchanged.
        for (java.lang.reflect.Field field : TransactionData5.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Static fields belong to the class, not the holder. Final fields keep their objects,
            // and Field.set would throw IllegalAccessException on them.
            if (java.lang.reflect.Modifier.isStatic(modifiers) || java.lang.reflect.Modifier.isFinal(modifiers)) {
                continue;
            }
            try {
                // References are shared, not copied. Every non-final reference field of a new
                // holder is null, so each such field here ends up null.
                field.set(this, field.get(empty));
            } catch (IllegalAccessException e) {
                // The checked exception is wrapped, with its cause, in an unchecked
                // IllegalStateException, so reset declares no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public String toString() {
        // Prints a fixed list of fields. String fields appear in single quotes, so a null string
        // shows as 'null' while a null number or object shows bare; for example, transactionAmount
        // 1500 and rrn 123 give transactionAmount=1500 and rrn='123'. Fields not listed here, such
        // as cardInput, pan, currency, requestId, settings and title, are not printed, and a new
        // field appears only once it is added here.
        return "TransactionData{" +
                "transactionState=" + transactionState +
                ", transactionType=" + transactionType +
                ", moneyInteractionType=" + moneyInteractionType +
                ", transactionAmount=" + transactionAmount +
                ", transactionCurrency=" + transactionCurrency +
                ", transactionDate=" + transactionDate +
                ", cardPaymentSystemType='" + cardPaymentSystemType + '\'' +
                ", applicationId='" + applicationId + '\'' +
                ", applicationLabel='" + applicationLabel + '\'' +
                ", rrn='" + rrn + '\'' +
                ", terminalCapabilities='" + terminalCapabilities + '\'' +
                ", terminalVerificationResults='" + terminalVerificationResults + '\'' +
                ", transactionStatusInformation='" + transactionStatusInformation + '\'' +
                ", kernelVerificationResult='" + kernelVerificationResult + '\'' +
                ", cdaResult='" + cdaResult + '\'' +
                ", authorizationCode='" + authorizationCode + '\'' +
                ", authorisationResponseCode='" + authorisationResponseCode + '\'' +
                ", hostResultCode='" + hostResultCode + '\'' +
                ", hostResultDescription='" + hostResultDescription + '\'' +
                ", transactionGeoLocation='" + transactionGeoLocation + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", terminalExternalId='" + terminalExternalId + '\'' +
                ", terminalName='" + terminalName + '\'' +
                ", firmId='" + firmId + '\'' +
                ", firmExternalId='" + firmExternalId + '\'' +
                ", firmTitle='" + firmTitle + '\'' +
                ", firmLegalName='" + firmLegalName + '\'' +
                ", firmAddress='" + firmAddress + '\'' +
                ", firmPhone='" + firmPhone + '\'' +
                ", firmWeb='" + firmWeb + '\'' +
                ", firmInn='" + firmInn + '\'' +
                ", signature='" + signature + '\'' +
                ", sca=" + sca +
                ", outcomeCvm=" + outcomeCvm +
                ", receiptNumber='" + receiptNumber + '\'' +
                ", terminalReceipt='" + terminalReceipt + '\'' +
                ", transactionNumber=" + transactionNumber +
                ", operationalDayNumber=" + operationalDayNumber +
                ", mobileTerminalId=" + mobileTerminalId +
                ", fiscalCheckPrinted=" + fiscalCheckPrinted +
                ", isExternalReversalOfLastOperation=" + isExternalReversalOfLastOperation +
                ", skipCompleteTransaction=" + skipCompleteTransaction +
                ", countryCode='" + countryCode + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", onlyContactOperation=" + onlyContactOperation +
                ", isRestartNeeded=" + isRestartNeeded +
                ", merchantCategoryCode='" + merchantCategoryCode + '\'' +
                ", merchantNameAndLocation='" + merchantNameAndLocation + '\'' +
                ", merchantAdditionalName='" + merchantAdditionalName + '\'' +
                ", merchantAdditionalAddress='" + merchantAdditionalAddress + '\'' +
                ", cardMethod=" + cardMethod +
                ", fiscalPrintAllowed=" + fiscalPrintAllowed +
                ", cashbox=" + cashbox +
                ", originalCardNumber='" + originalCardNumber + '\'' +
                ", reversible=" + reversible +
                ", autoReversible=" + autoReversible +
                ", reversalAvailabilityLimit=" + reversalAvailabilityLimit +
                ", reversalAvailabilityStartingPoint=" + reversalAvailabilityStartingPoint +
                ", reversalAvailabilityStartingPointGMT='" + reversalAvailabilityStartingPointGMT + '\'' +
                ", mifareData=" + mifareData +
                ", externalProcessingFields=" + externalProcessingFields +
                ", terminalSerialNumber='" + terminalSerialNumber + '\'' +
                ", terminalAddress='" + terminalAddress + '\'' +
                ", xlsTrxId='" + xlsTrxId + '\'' +
                ", bonusesAmount=" + bonusesAmount +
                ", accumulatedBonusAmount=" + accumulatedBonusAmount +
                ", bonusBalanceBeforeOperation=" + bonusBalanceBeforeOperation +
                ", bonusBalanceAfterOperation=" + bonusBalanceAfterOperation +
                ", additionalDetails=" + additionalDetails +
                ", transactionId=" + transactionId +
                '}';
    }
}
