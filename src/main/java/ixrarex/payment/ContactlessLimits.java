package ixrarex.payment;

/**
 * An application's first contactless limit set (ContactlessLimit) as the contactless kernel's
 * AID configuration reads it: each limit as an amount with the switch that enables it. The
 * terminal floor limit is the record's terminalFloorLimit; the reader's own contactless floor
 * limit is its floorLimit, used when the record has one (hasFloorLimit). A missing amount is 0.
 */
public class ContactlessLimits {
    public final boolean ctlOnDeviceEnabled;
    public final long ctlOnDeviceLimit;
    public final boolean ctlNoOnDeviceEnabled;
    public final long ctlNoOnDeviceLimit;
    public final boolean cvmEnabled;
    public final long cvmLimit;
    public final boolean floorLimitEnabled;
    public final boolean useAlternateFloor;
    public final long alternateFloorLimit;
    public final long floorLimit;

    public ContactlessLimits(ContactlessLimit limit) {
        this.ctlOnDeviceEnabled = limit.odcvmTransactionLimitCheck;
        this.ctlOnDeviceLimit = amount(limit.odcvmTransactionLimit);
        this.ctlNoOnDeviceEnabled = limit.transactionLimitCheck;
        this.ctlNoOnDeviceLimit = amount(limit.transactionLimit);
        this.cvmEnabled = limit.cvmRequiredLimitCheck;
        this.cvmLimit = amount(limit.cvmRequiredLimit);
        this.floorLimitEnabled = limit.floorLimitCheck;
        this.useAlternateFloor = limit.hasFloorLimit;
        this.alternateFloorLimit = amount(limit.floorLimit);
        this.floorLimit = amount(limit.terminalFloorLimit);
    }

    public static long amount(String value) {
        return value == null || value.isEmpty() ? 0L : Long.parseLong(value);
    }
}
