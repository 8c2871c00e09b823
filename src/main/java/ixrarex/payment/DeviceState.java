package ixrarex.payment;

import java.io.Serializable;
import java.util.Date;

/**
 * A terminal operation as the screens show and act on it (history list, details, refund, reversal,
 * receipt resend, goods item), passed between screens as a Serializable extra ("Transaction",
 * "transactionDetails", "TransactionObject") and to the external caller
 * ("externalTransactionDataKeyApi"). Amounts are in minor units.
 */
public class DeviceState implements Serializable {

    public String id;
    public String type;
    public Integer number;

    public String operationId;
    public String transactionId;
    /** The operation type's code, a TransactionType2 value. */
    public String typeCode;
    /** What the operation was paid with; PaymentUtils and the details screen map it by ordinal. */
    public PaymentInstrumentType paymentMethod;
    public TransactionStatus2 status;
    /** Null counts as a sale. */
    public Boolean sale;

    public Long amount;
    public Integer currency;
    /** The amount a refund takes unless the user types another (customAmount). */
    public long defaultAmount;
    public Long customAmount;
    /** The part of the amount still open to a refund (RefundFilterHandler); null puts no cap. */
    public Long availableAmount;
    /** Amount the operation options start from (ExternalOperationStarter). */
    public long settings;
    public Date date;

    public Integer operationDay;
    public Integer transactionNumber;
    public Integer terminalId;
    public String externalTerminalId;
    public String merchantId;
    public String merchantName;
    public Boolean refundable;
    public Boolean reversible;
    /** The operation this one refers to (a refund's or reversal's original), or null. */
    public Related relatedOperation;

    public String acquirerId;
    public String cardNumber;
    public String cardHolderName;
    public String expiryDate;
    public String paymentSystem;
    public String applicationId;
    public String authCode;
    public String rrn;
    public String cardUid;
    public String cardInfo;
    public boolean readFailed;
    public Boolean skipServerExchange;
    public String responseCode;
    /** The operation's MAC data, which a reversal of it sends back (SessionEventHandler). */
    public InvoiceData macData;

    public String receiptNumber;
    public boolean slipSupported;
    public String additionalInfo;
    /** The receipt's text, plain or Base64-encoded (PaymentUtils.extractPayload). */
    public String payload;
    public String encodedPayload;
    /** The dynamic QR code the operation was paid through. */
    public String qrData;
    /** Where the receipt is resent to. */
    public String email;
    public String phone;

    /** The fiscal record that a repeated fiscal document is printed from. */
    public String name;
    public String code;
    public String note;
    public String tag;
    public String additionalData;

    /** The order attached to the operation; null or not available means none. */
    public SaleInfo saleInfo;

    /** The screen the operation is shown on, and its state; not kept when the operation is passed on. */
    public transient ActivityContext activity;
    public transient Object state;
    public transient Object current;
    public transient Object value;

    public static class Related implements Serializable {
        public String operationId;
        public Integer operationNumber;
        public String operationDate;
    }

    public static class SaleInfo implements Serializable {
        public boolean orderAvailable;
        public String orderId;
        public String orderNumber;
        public String orderDescription;
    }
}
