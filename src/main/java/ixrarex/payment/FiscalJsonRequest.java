/*
 * Builds the request body sent to the json/Fiscal path from one TransactionInfo6: the device id,
 * terminal and session ids, card id and type, and transaction details taken from the optional
 * amountUnit. Fields marked FieldSerialization make up the message, and transAmount is also given
 * the JSON name TransAmount.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RequestPath("json/Fiscal")
public class FiscalJsonRequest extends BaseMessage {
    @FieldSerialization
    private SessionInfo terminalInfo;

    @FieldSerialization
    private CardDetails cardInfo;

    @FieldSerialization
    private TransactionDetails transactionInfo;

    @FieldSerialization
    @SerializedName("TransAmount")
    public String transAmount;

    public FiscalJsonRequest(TransactionInfo6 transactionInfo) {
        devId = transactionInfo.deviceId;
        terminalInfo = new SessionInfo(transactionInfo.terminalId, transactionInfo.sessionId);
        cardInfo = new CardDetails(transactionInfo.cardId, transactionInfo.cardType);
        String virtualPan = null;
        String virtualPin = null;
        String tplFile = null;
        String fileLabel = null;
        String sysInfo = null;
        String bornTime = null;
        // Without an amountUnit, every transaction detail except the label stays null, including
        // bornTime.
        if (transactionInfo.amountUnit != null) {
            virtualPan = transactionInfo.amountUnit.virtualPan;
            virtualPin = transactionInfo.amountUnit.virtualPin;
            tplFile = transactionInfo.amountUnit.tplFile;
            Date bornDate = transactionInfo.amountUnit.bornDate;
            // The pattern gives day, month and two-digit year joined by hyphens, then a dot, then
            // hour, minute and second joined by hyphens, using English locale rules; a null
            // bornDate yields null.
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yy.HH-mm-ss", Locale.ENGLISH);
            bornTime = bornDate != null ? dateFormat.format(bornDate) : null;
            fileLabel = transactionInfo.amountUnit.fileLabel;
        }

        this.transactionInfo = new TransactionDetails(transactionInfo.label, virtualPan, virtualPin, tplFile, fileLabel, bornTime);
        transAmount = String.valueOf(transactionInfo.startTime);
    }
}
