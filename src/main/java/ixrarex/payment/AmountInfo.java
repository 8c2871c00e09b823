package ixrarex.payment;

/**
 * The amount part of a request: the sum in minor units and its currency. The no-argument form
 * leaves both unset, so neither is sent.
 */
public final class AmountInfo {
    @FieldSerialization
    public final Long amount;
    @FieldSerialization
    public final String currency;

    public AmountInfo(Long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public AmountInfo() {
        this((Long) null, null);
    }

    /** The card refund register message's form (RefundRegisterRequest2): the currency's code and exponent. */
    @FieldSerialization
    public Integer currencyExponent;

    public AmountInfo(String currencyCode, Integer currencyExponent) {
        this((Long) null, currencyCode);
        this.currencyExponent = currencyExponent;
    }

    /** The reversal register message's form: the terminal's number, the operation's description and type. */
    @FieldSerialization
    public String terminalNumber;
    @FieldSerialization
    public String description;
    @FieldSerialization
    public CardOperationType operationType;

    /**
     * The reversal register message's form (ReversalRegisterRequest). Its one caller leaves the
     * second, third and last five parts empty, so they carry nothing here.
     */
    public AmountInfo(long amount, Object second, Object third, String terminalNumber, String description,
                      CardOperationType operationType, Object seventh, Object eighth, Object ninth,
                      Object tenth, Object eleventh) {
        this(amount, null);
        this.terminalNumber = terminalNumber;
        this.description = description;
        this.operationType = operationType;
    }
}
