package ixrarex.payment;

/**
 * What every register message (PaymentInfo) is built from: the merchant's account, the amount,
 * the card's number, method, scheme and product, the merchant, the register id, the payment
 * type, and the operation's source, terminal and reference. Each register message's own data
 * class extends it with its fields.
 */
public class PaymentData {
    public String accountNumber;
    public String accountName;
    public Long amount;
    public String currency;
    public String cardNumber;
    public String cardMethod;
    public String cardScheme;
    public String cardProduct;
    public String merchantName;
    public String merchantAddress;
    public String merchantCode;
    public Integer rgid;
    /** Picks the instrument the message's PIData names. */
    public PaymentType2 transactionType;
    public String source;
    public String terminalId;
    public String reference;
}
