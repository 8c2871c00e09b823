package ixrarex.payment;

/**
 * The fiscal register's data printed on a stub: shift and document counters, sums, the register's
 * numbers and the merchant, as the printer library's StubData takes them.
 */
public class FiscalStubData {
    public String shiftNumber;
    public String registerNumberKKT;
    public String refundSum;
    public String receiptsOverallCount;
    public String paymentSum;
    public String paymentReceiptsCount;
    public String overallPaymentSum;
    public String numberOperation;
    public Config2 merchantData;
    public String grossPayment;
    public String formOfTaxation;
    public String fiscalSign;
    public String fiscalMemoryNumber;
    public String fiscalDocsWithinShift;
    public String fiscalDocsNotSent;
    public String fiscalDocNumber;
    public String factoryNumberKKT;
    public String reversalSum;
    public String taxesSum;
    public String currencyCode;
    public RawTransaction productsAndTransactionData;
    public TransactionType4 transactionType;
    public String phone;
    public String terminalNumber;
}
