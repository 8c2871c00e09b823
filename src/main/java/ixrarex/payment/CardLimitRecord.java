package ixrarex.payment;

/**
 * A contactless limit record in the numbers the PayPass kernel's application list takes
 * (PayPassKernel.addAid): whether the floor limit applies, whether the reader's contactless floor
 * limit is used instead of the terminal floor limit, both floor limits as amounts, and the
 * on-device CVM transaction limit with its switch. ContactlessLimit fills it; read through this
 * type, floorLimit is the terminal floor limit's amount, not the contactless floor limit's text.
 */
public abstract class CardLimitRecord extends LimitRecord {

    public final boolean floorLimitEnabled;
    public final boolean useContactlessFloorLimit;
    public final long floorLimit;
    public final boolean onDeviceCvmLimitEnabled;
    public final long onDeviceCvmLimit;

    protected CardLimitRecord(long contactlessFloorLimit, long cvmRequiredLimit, long terminalFloorLimit,
            boolean terminalFloorLimitEnabled, boolean transactionLimitEnabled, boolean floorLimitEnabled,
            boolean useContactlessFloorLimit, boolean onDeviceCvmLimitEnabled, long onDeviceCvmLimit) {
        super(contactlessFloorLimit, cvmRequiredLimit, terminalFloorLimit, terminalFloorLimitEnabled,
                transactionLimitEnabled);
        this.floorLimitEnabled = floorLimitEnabled;
        this.useContactlessFloorLimit = useContactlessFloorLimit;
        this.floorLimit = terminalFloorLimit;
        this.onDeviceCvmLimitEnabled = onDeviceCvmLimitEnabled;
        this.onDeviceCvmLimit = onDeviceCvmLimit;
    }
}
