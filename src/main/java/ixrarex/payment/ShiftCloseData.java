package ixrarex.payment;

/**
 * What closing a shift sends: the session's id and key, the terminal id, and the shift's
 * operation day and transaction counters.
 */
public class ShiftCloseData {
    public final String sessionId;
    public final String sessionKey;
    public final String terminalId;
    public final Integer operDayNum;
    public final Integer transNum;

    public ShiftCloseData(String sessionId, String sessionKey, String terminalId, Integer operDayNum, Integer transNum) {
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.terminalId = terminalId;
        this.operDayNum = operDayNum;
        this.transNum = transNum;
    }
}
