package ixrarex.payment;

import java.io.Serializable;

/**
 * A terminal operation as the screens show and act on it (details, refund, reversal, goods item),
 * passed between screens as a Serializable extra ("Transaction", "transactionDetails"). Amounts
 * are in minor units; a null reversalInfo means the operation can't be reversed.
 */
public class DeviceState implements Serializable {

    public String id;
    public String type;
    public Integer number;

    public String operationId;
    public String transactionId;
    public String reference;
    public Integer typeCode;
    public Integer operationType;
    public PaymentType paymentType;
    public PaymentKind paymentKind;

    public Long amount;
    public Integer currency;
    /** The amount a refund takes unless the user types another (customAmount). */
    public long defaultAmount;
    public Long customAmount;
    public PaymentInstrumentType refundFlags;
    /** Amount the operation options start from (ExternalOperationStarter). */
    public long settings;

    public boolean hasOrder;
    public String orderId;
    public String orderInfo;
    public String orderExtras;

    public String acquirerId;
    public String cardNumber;
    public String cardHolderName;
    public String expiryDate;
    public String paymentSystem;
    public String cardUid;
    public String cardInfo;
    public boolean readFailed;
    public Boolean skipServerExchange;

    public ReversalInfo reversalInfo;

    /** The screen the operation is shown on, and its state; not kept when the operation is passed on. */
    public transient ActivityContext activity;
    public transient Object state;
    public transient Object current;
    public transient Object value;

    /** What a reversal of the operation sends: the operation, its amount and currency. */
    public static class ReversalInfo implements Serializable {
        public boolean enabled;
        public String operationId;
        public Long amount;
        public Integer currency;
    }
}
