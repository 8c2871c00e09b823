package ixrarex.payment;

/**
 * A card refund's register data (RefundRegisterRequest2): the operator's session, the amount and
 * its currency, the card operation (payment type, installments, batch and receipt), the card and
 * its approval, the customer's contacts and receipt choice, the device, and the merchant and
 * terminal the receipt names.
 */
public class RefundOperationData {
    public String operatorLogin;
    public String sessionToken;
    public String currencyCode;
    public Integer currencyExponent;
    public Long amount;
    /** Picks the instrument the request's PIData names (by ordinal); must not be null. */
    public PaymentType2 paymentType;
    public Integer installments;
    public Integer batchNumber;
    public String receiptNumber;
    public String rrn;
    /** May be null; it is sent as text. */
    public Integer transactionNumber;
    public String cardMask;
    public String cardExpiry;
    public String cardHolder;
    public String cardType;
    public String approvalCode;
    public String transactionId;
    public String externalId;
    public String posEntryMode;
    public String terminalDate;
    /** The operation's time in milliseconds; must not be null, it is sent as text. */
    public Long operationDate;
    public Integer rgid;
    public String email;
    public String phone;
    public String receiptLanguage;
    /** How the customer gets the receipt; must not be null. */
    public ReceiptType receiptMode;
    public String deviceId;
    public String deviceModel;
    public String appVersion;
    public String merchantName;
    public String merchantAddress;
    public String merchantInn;
    public String terminalName;
}
