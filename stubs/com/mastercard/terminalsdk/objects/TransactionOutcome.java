// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): a transaction outcome (EMV Book A/C-2).
package com.mastercard.terminalsdk.objects;

import com.mastercard.terminalsdk.iso8825.BerTlv;

import java.util.List;

public class TransactionOutcome {
    public enum Status {
        APPROVED,
        DECLINED,
        ONLINE_REQUEST,
        END_APPLICATION,
        TRY_AGAIN,
        TRY_ANOTHER_INTERFACE
    }

    public final Status status;
    /** Data objects read from the card and sent by the terminal, for the authorisation request. */
    public final List<BerTlv> dataRecord;
    /** Null unless the transaction ended on an error. */
    public final ErrorIndication errorIndication;

    public TransactionOutcome(Status status, List<BerTlv> dataRecord, ErrorIndication errorIndication) {
        this.status = status;
        this.dataRecord = dataRecord;
        this.errorIndication = errorIndication;
    }

    public Status getStatus() {
        return status;
    }

    public List<BerTlv> getDataRecord() {
        return dataRecord;
    }

    public ErrorIndication getErrorIndication() {
        return errorIndication;
    }

    @Override
    public String toString() {
        return "TransactionOutcome{" + status + ", " + dataRecord + (errorIndication != null ? ", " + errorIndication : "") + "}";
    }
}
