package ixrarex.payment;

import java.util.List;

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
    public EntryMode entryMode;
    public String sessionId;
    public boolean autoRequest;

    // amounts
    public Long amount;
    public Long tip;
    public String currencyCode;
    public String currency;
    public String orderId;
    public String orderDescription;
    public String description;
    public String extraData;
    public StatusInfo barCode;
    public List<PrinterGoodsData.Goods> cardItems;
    public String reference;
    public String reversalReason;
    public Integer attemptCount;
    public Object limits;
    public String errorMessageText;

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
    public Integer operationNumber;
    public Integer lastOperationNumber;
    public String operationId;
    public String lastOperationId;
    public String stanId;

    // the reader
    public DisconnectHelper transactionDevice;
    /** The reader's model (RequestEnricher.fillDeviceInfo). */
    public ReaderModel2 amountInfo;
    /** The reader's serial number (RequestEnricher.fillDeviceInfo). */
    public String responseText;
    public ReaderModel2 readerModel;
    public String cardReaderSerialNumber;
    public CacheKey cardType;

    // the card
    public CardData cardData;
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
    public Long availableOfflineSpendingAmount;
    public List<StringPair2> binRanges;
    public boolean approved;
    public String pinData;
    public String pinToken;
    public CvmType3 outcomeCvm;
    public boolean sca;
    public String signature;

    // the answer
    public String rrn;
    public String transactionId;
    public String authorizationCode;
    public String responseCode;
    public String errorMessage;
    public String receiptNumber;
    public String slipText;
    public String comment;

    /** The card asks for a PIN when its outcome CVM is a PIN of any kind. */
    public boolean isPinRequired() {
        return outcomeCvm == CvmType3.PIN || outcomeCvm == CvmType3.OFFLINE_PIN
            || outcomeCvm == CvmType3.OFFLINE_PIN_AND_SIGN;
    }
}
