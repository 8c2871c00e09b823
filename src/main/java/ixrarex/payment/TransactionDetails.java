package ixrarex.payment;

/**
 * A transaction's part of a message: the card as a refund request sends it (BaseRefundRequest),
 * the virtual card and its template as a fiscal request sends it (FiscalJsonRequest), or the card
 * and EMV data a fiscal receipt is printed from (TransactionConverter6). Each form fills only its
 * own fields; the rest stay null and are left out of the serialized message.
 */
public class TransactionDetails {
    @FieldSerialization
    public String encryptedData;
    @FieldSerialization
    public String cardNumber;
    @FieldSerialization
    public String ksn;
    @FieldSerialization
    public String emvData;
    @FieldSerialization
    public Boolean fallback;
    @FieldSerialization
    public String label;
    @FieldSerialization
    public String virtualPan;
    @FieldSerialization
    public String virtualPin;
    @FieldSerialization
    public String tplFile;
    @FieldSerialization
    public String fileLabel;
    @FieldSerialization
    public String bornTime;
    @FieldSerialization
    public String maskedPan;
    @FieldSerialization
    public String expiryDate;
    @FieldSerialization
    public String authCode;
    @FieldSerialization
    public String cardSequence;
    @FieldSerialization
    public String currency;
    @FieldSerialization
    public Long amountValue;
    @FieldSerialization
    public String accountType;
    @FieldSerialization
    public String aid;
    @FieldSerialization
    public String applicationLabel;
    @FieldSerialization
    public String arqc;
    @FieldSerialization
    public String cryptogram;
    @FieldSerialization
    public String tvr;
    @FieldSerialization
    public String terminalCountry;
    @FieldSerialization
    public String transactionDate;

    /**
     * The refund request's form. Its only caller passes null in the other slots, and nothing says
     * what they carry, so they are not kept.
     */
    public TransactionDetails(Object slot1, Object slot2, Object slot3, Object slot4, Object slot5, Object slot6,
                              String encryptedData, String cardNumber, String ksn, String emvData, Boolean fallback,
                              Object slot12, Object slot13, Object slot14, Object slot15, Object slot16, Object slot17) {
        this.encryptedData = encryptedData;
        this.cardNumber = cardNumber;
        this.ksn = ksn;
        this.emvData = emvData;
        this.fallback = fallback;
    }

    public TransactionDetails(String label, String virtualPan, String virtualPin, String tplFile, String fileLabel,
                              String bornTime) {
        this.label = label;
        this.virtualPan = virtualPan;
        this.virtualPin = virtualPin;
        this.tplFile = tplFile;
        this.fileLabel = fileLabel;
        this.bornTime = bornTime;
    }
}
