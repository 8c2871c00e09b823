package ixrarex.payment;

/**
 * Picks out one transaction by its operation day and number, or by its RRN.
 */
public final class TransNumRange {
    public final Integer operDayNum;
    public final Integer transNum;
    public final String rrn;

    public TransNumRange(Integer operDayNum, Integer transNum, String rrn) {
        this.operDayNum = operDayNum;
        this.transNum = transNum;
        this.rrn = rrn;
    }
}
