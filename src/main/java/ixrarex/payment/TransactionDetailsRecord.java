package ixrarex.payment;

/**
 * The details of a transaction record, as the server sends them.
 */
public class TransactionDetailsRecord {
    public String id;
    public String createdAt;
    public String date;
    public String description;
    public String status;
    public String operationType;
    public String authCode;
    public String receiptNumber;
    public String cardNumber;
    public String cardType;
    public Long amount;
    public Integer currency;
    public String errorCode;
    public String errorMessage;
}
