package ixrarex.payment;

import java.util.List;

import ru.fenvavo.aisino_common.data.ManualCardPaymentData;

/**
 * One operation as the SDK core runs it: built from the session by TransactionFactory and its
 * enrichers, numbered by AppContext.runTransaction, filled with the card's data while it is read
 * and read back by the register requests, the receipt and the presenters.
 */
public class TransactionResponse2 {

    // what is done and how
    public CardOperationType operationType;
    /** How the money moves (card, cash, Alipay ...). */
    public PaymentMethod paymentSystem;
    public PaymentMethod receiptType;
    /** A refund's mode (GENERAL, ORIGINAL, MANUAL), as the refund screen chose it. */
    public TransactionMode receipt;
    /** How the card is read (manual, chip, contactless ...). */
    public EntryMode paymentMethod;
    /** The read modes the kernel's configuration allows. */
    public CardEntryMode entryMode;
    public String sessionId;
    /** The session the operation runs in; its settings go into the card check (CardTransactionHandler). */
    public ModuleSession session;
    public boolean autoRequest;
    /** Set once the operation has been sent for checking (an automatic reversal request). */
    public Boolean checked;
    /** The id of this operation's requests, one per operation record (the start steps stamp it on the session). */
    public String requestId = RequestUtils.getRequestId();
    public String deviceId;
    public String login;
    public String locale;
    public String language;

    // amounts
    public Long amount;
    public Long tip;
    public Surcharge surcharge;
    public String currencyCode;
    public String currency;
    /**
     * The operation's currency (the core's chosen one when the run starts): the reader's
     * configuration takes it (TerminalConfigBuilder) and the card read its code and exponent.
     */
    public CurrencyFormatData terminal;
    public String orderId;
    public String orderDescription;
    public String description;
    public String extraData;
    /** The settings this operation runs with (AppContext.runTransaction takes them at its start). */
    public TransactionSettings settings;
    public StatusInfo barCode;
    public List<PrinterGoodsData.Goods> cardItems;
    public String reference;
    public String reversalReason;
    public Integer attemptCount;
    public Object limits;
    public String errorMessageText;
    public Long bonusAmount;
    public Long cashback;
    public String orderNumber;
    public InvoiceData invoiceData;

    // terminal and numbering
    public String terminalId;
    public String merchantId;
    public Integer sequenceNumber;
    public Integer batchNumber;
    public Integer transactionNumber;
    public Integer operationalDayNumber;
    /** The numbers as they were before an online attempt, restored when it fails. */
    public Integer savedTransactionNumber;
    public Integer savedOperationalDayNumber;
    public Integer lastOperationNumber;
    public String operationId;
    public String lastOperationId;
    public String stan;
    public String merchantName;
    public String merchantCode;
    public String terminalNumber;
    public String posOperationId;

    // the reader
    public DisconnectHelper transactionDevice;
    /** The reader's model: the reader type chosen (PaymentRequestEnricher), else the device's (RequestEnricher.fillDeviceInfo). */
    public ReaderModel2 amountInfo;
    /** The reader's serial number (RequestEnricher.fillDeviceInfo). */
    public String responseText;
    public String cardReaderSerialNumber;
    public CacheKey cardType;

    // the card
    public CardData cardData;
    public CardholderInfo cardHolder;
    public String cardInfo;
    public String cardNumber;
    public String cardHolderName;
    public String pan;
    /** The PAN of the payment itself (a refund keeps the one its payment had). */
    public String paymentPan;
    public String track1;
    public String track2Equivalent;
    public int trackLength;
    public String accountNumber;
    public boolean cardEntryFlag;
    public boolean hasPayload;
    public String paymentSystemName;
    public String cardSchemeCode;
    /** The reader's card method code, MIFARE data and card settings (CardTransactionHandler). */
    public String cardMethod;
    public MifareCardData mifareData;
    /**
     * The card read's data (surcharge, BIN data and status; CardTransactionHandler writes it), which
     * the reversal register sends (AutoRequestCallback).
     */
    public SurchargeInfo transactionResult;
    public Long availableOfflineSpendingAmount;
    public List<StringPair2> binRanges;
    public boolean approved;
    public String pinData;
    public String pinToken;
    public CvmType3 outcomeCvm;
    public boolean sca;
    public String signature;
    public ManualCardPaymentSettings manualCardSettings;
    /** A card keyed in by hand, as the session holds it (PaymentRequestEnricher). */
    public ManualCardPaymentData manualCardPaymentData;
    /** How the card data is to be got, as the session holds it (PaymentRequestEnricher). */
    public CardDataRetrievalType cardDataRetrievalType;
    public String cardMask;
    public String cardSequence;
    public String cardSchemeTitle;
    public String expiryDate;
    public String applicationId;
    public String applicationLabel;
    public String issuerName;
    public String pinBlock;
    public String track2;
    public String emvData;
    public String rawPaymentData;
    public String terminalVerificationResult;
    public String transactionCertificate;
    public String currencyNumericCode;
    public Long transactionSum;
    public Long floorLimit;
    public Long cvmLimit;
    public Long timeoutSeconds;
    public String accessId;
    /** How the operation's receipt is printed, as its access configuration gives it. */
    public PrintSettings printSettings;
    public ReceiptSettings receiptSettings;
    /** The kernel's screen settings as the saved configuration holds them (JSON). */
    public String screenConfig;
    public String terminalData;
    public Details cardLoadingDetails;
    public Details statusReadingDetails;
    public ConfigHolder3 valueHolders;
    /** The reader configuration built from the saved access configuration (TerminalConfigBuilder). */
    public ConfigRequest schema;

    // the answer
    public String rrn;
    public String transactionId;
    public String authCode;
    public String approvalCode;
    public String authorizationId;
    public String transactionDate;
    public String transactionTime;
    public String operationDate;
    public String status;
    public String errorCode;
    public String hostResponse;
    public String responseTime;
    public String deviceSerial;
    /** The card's additional information as the reader's card data gives it (CardTransactionHandler). */
    public String additionalInfo;
    public String responseCode;
    public String errorMessage;
    public String receiptNumber;
    public String receiptText;
    public String comment;

    /**
     * Drops the card's secrets once the operation no longer needs them (a declined or
     * registered operation); readers copy what they keep beforehand.
     */
    public void clearSensitiveFields() {
        pinBlock = null;
        pinData = null;
        pinToken = null;
        track1 = null;
        track2 = null;
        track2Equivalent = null;
        emvData = null;
        cardHolderName = null;
    }

    /** The card asks for a PIN when its outcome CVM is a PIN of any kind. */
    public boolean isPinRequired() {
        return outcomeCvm == CvmType3.PIN || outcomeCvm == CvmType3.OFFLINE_PIN
            || outcomeCvm == CvmType3.OFFLINE_PIN_AND_SIGN;
    }

    /** How the kernel powers and waits on the card while it loads it or reads its status. */
    public static class Details {
        public final Integer powerOnQC;
        public final Integer extendedOn;
        public final Integer timeoutQC;
        public final Integer extendedOff;

        public Details(Builder builder, Object unused) {
            this.powerOnQC = builder.powerOnQC;
            this.extendedOn = builder.extendedOn;
            this.timeoutQC = builder.timeoutQC;
            this.extendedOff = builder.extendedOff;
        }

        public static class Builder {
            public Integer powerOnQC;
            public Integer extendedOn;
            public Integer timeoutQC;
            public Integer extendedOff;
        }
    }
}
