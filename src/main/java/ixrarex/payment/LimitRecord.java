package ixrarex.payment;

/**
 * A contactless limit record in the numbers the kernel application lists take (ApplistConverter):
 * the contactless floor, CVM required and terminal floor limits as amounts, and whether the
 * terminal floor and transaction limits apply. ContactlessLimit fills it from its decimal texts;
 * read through this type, cvmRequiredLimit and terminalFloorLimit are the amounts, not the texts.
 * terminalFloorLimit is declared on LimitSet, the Amex kernel's view of the same record.
 */
public abstract class LimitRecord extends LimitSet {

    public final long contactlessFloorLimit;
    public final long cvmRequiredLimit;
    public final boolean terminalFloorLimitEnabled;
    public final boolean transactionLimitEnabled;

    protected LimitRecord(long contactlessFloorLimit, long cvmRequiredLimit, long terminalFloorLimit,
            boolean terminalFloorLimitEnabled, boolean transactionLimitEnabled) {
        super(cvmRequiredLimit, contactlessFloorLimit, terminalFloorLimit);
        this.contactlessFloorLimit = contactlessFloorLimit;
        this.cvmRequiredLimit = cvmRequiredLimit;
        this.terminalFloorLimitEnabled = terminalFloorLimitEnabled;
        this.transactionLimitEnabled = transactionLimitEnabled;
    }
}
