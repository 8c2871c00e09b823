package ixrarex.payment;

/**
 * What every register message (PaymentInfo) is built from: the merchant's account, the amount,
 * the card's time, installments, scheme and product, the merchant, the register id, the payment
 * type and the terminal. Each register message's own data class extends it with its fields.
 */
public class PaymentData {
    public String accountNumber;
    public String accountName;
    public Long amount;
    public String currency;
    public Long timestamp;
    public Integer installmentsCount;
    public String scheme;
    public String product;
    public String merchantName;
    public String merchantAddress;
    public String merchantCode;
    public Integer rgid;
    /** Picks the instrument the message's PIData names. */
    public PaymentType2 transactionType;
    public String serialNumber;
    public String terminalId;
    public String reference;
}
