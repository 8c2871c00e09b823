/*
 * Transaction details built from a Builder whose public fields are set directly before build().
 * The constructor copies each value field once, so later Builder changes do not reach objects
 * already built. The FieldSerialization fields hold card and terminal data, and a second group
 * holds fiscal receipt data.
 */
package ixrarex.payment;

import java.util.Date;

public class TransactionInfo {
    public final String name;

    public final String code;

    /**
     * Date is mutable and only the reference is copied, so changing the builder's Date object also
     * changes what date and dateAndTime return.
     */
    public final Date date;

    public final String type;

    public final String note;

    /** The card part of a failed payment's register message (PaymentRegisterFailedMessage). */
    @FieldSerialization
    public final String cardholderName;
    @FieldSerialization
    public final String sequenceNumber;
    @FieldSerialization
    public final String currency;
    @FieldSerialization
    public final String authCode;
    @FieldSerialization
    public final String rrn;
    @FieldSerialization
    public final String orderId;
    @FieldSerialization
    public final String pinData;
    @FieldSerialization
    public final String ksn;
    @FieldSerialization
    public final String terminalId;
    @FieldSerialization
    public final String recurring;
    @FieldSerialization
    public final String cvv;
    @FieldSerialization
    public final String email;
    @FieldSerialization
    public final String pinKsn;
    @FieldSerialization
    public final String merchantCategory;
    @FieldSerialization
    public final String terminalIdCode;
    @FieldSerialization
    public final String transactionTime;

    /**
     * What the fiscal printer reports about the receipt it printed (InformationCheckMapper3): its
     * check and document numbers, date and time, the seller's INN, the fiscal sign and the first
     * item's name (kept in name).
     */
    public final String checkNumber;
    public final String docNumber;
    public final Date dateAndTime;
    public final String inn;
    public final String pd;

    /** The virtual card and its template as a fiscal request (FiscalJsonRequest) sends them. */
    public String virtualPan, virtualPin, tplFile, fileLabel;
    /**
     * virtualPan, virtualPin, tplFile, fileLabel and bornDate are the only non-final fields. The
     * constructor leaves them null, so they must be assigned after build.
     */
    public Date bornDate;

    /**
     * A null builder throws NullPointerException on the first read; any field the builder leaves
     * unset is null in the result.
     */
    public TransactionInfo(Builder builder) {
        code = builder.code;
        name = builder.name;
        date = builder.date;
        type = builder.type;
        note = builder.note;
        cardholderName = builder.cardholderName;
        sequenceNumber = builder.sequenceNumber;
        currency = builder.currency;
        authCode = builder.authCode;
        rrn = builder.rrn;
        orderId = builder.orderId;
        pinData = builder.pinData;
        ksn = builder.ksn;
        terminalId = builder.terminalId;
        recurring = builder.recurring;
        cvv = builder.cvv;
        email = builder.email;
        pinKsn = builder.pinKsn;
        merchantCategory = builder.merchantCategory;
        terminalIdCode = builder.terminalIdCode;
        transactionTime = builder.transactionTime;
        checkNumber = builder.checkNumber;
        docNumber = builder.docNumber;
        dateAndTime = builder.dateAndTime;
        inn = builder.inn;
        pd = builder.pd;
    }

    /**
     * Plain public fields with no validation. Each call to build returns a new TransactionInfo
     * holding the builder's current values.
     */
    public static class Builder {
        public String name;

        public String code;

        public Date date;

        public String type;

        public String note;

        public String extra;

        public String cardholderName, sequenceNumber, currency, authCode, rrn, orderId, pinData, ksn;
        public String terminalId, recurring, cvv, email, pinKsn, merchantCategory, terminalIdCode, transactionTime;

        public String checkNumber, docNumber, inn, pd;
        public Date dateAndTime;


        public TransactionInfo build() {
            return new TransactionInfo(this);
        }
    }
}
