package ixrarex.payment;

/**
 * What the card reading gave for a payment request: card method, host and receipt data, track,
 * TLV and PIN data with their key serial numbers, MAC and status. sca marks strong customer
 * authentication.
 */
public class CardResult {
    public String cardMethod;
    public String fallback;
    public String rrn;
    public String receiptNumber;
    public String acd;
    public String hostResponseCode;
    public String terminalId;
    public Boolean pinEntry;
    public String terminalReceipt;
    public String trackData;
    public String trackLen;
    public String tlv;
    public String cvm;
    public String ksn;
    public String pinKsn;
    public String pinData;
    public String pinToken;
    public Integer rgid;
    public String discretionaryData;
    public int status;
    public String mac;
    public InvoiceData macData;
    public String ewk;
    public boolean sca;
}
