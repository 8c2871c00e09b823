package ixrarex.payment;

/**
 * What an XReportRequest is built from: the session id and key, the card id, and the operation
 * day and transaction numbers.
 */
public class XReportParams {
    public String headerId;
    public String headerKey;
    public String cardId;
    public Integer operDayNum;
    public Integer transNum;
}
