package ixrarex.payment;

import java.util.Date;

/**
 * The numbers the SDK core's current session runs under: operational day (batch), transaction
 * (sequence) number, the mobile terminal's id and when the transaction was stamped.
 */
public class SessionNumbers {

    public Integer batchNumber;
    public Integer sequenceNumber;
    public Integer mobileTerminalId;
    public Date time;

    public synchronized void setBatchNumber(Integer batchNumber) {
        this.batchNumber = batchNumber;
    }

    public synchronized void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public synchronized void setMobileTerminalId(Integer mobileTerminalId) {
        this.mobileTerminalId = mobileTerminalId;
    }

    public synchronized void setTime(Date time) {
        this.time = time;
    }
}
