/*
 * Records the contactless limits set for one AID and prints them as one log line.
 */
package ixrarex.payment;

/**
 * The limits the contactless kernel is configured with for one AID, as a log line.
 */
public final class EmvConfigLog implements Describable {
    public final String aid;
    public final long limitWithoutDevice;
    public final long limitOnDevice;
    public final long limitForceCvm;
    public final long floorLimitIfNoPin;
    public final long floorLimit;

    public EmvConfigLog(String aid, long limitWithoutDevice, long limitOnDevice, long limitForceCvm,
                        long floorLimitIfNoPin, long floorLimit) {
        this.aid = aid;
        this.limitWithoutDevice = limitWithoutDevice;
        this.limitOnDevice = limitOnDevice;
        this.limitForceCvm = limitForceCvm;
        this.floorLimitIfNoPin = floorLimitIfNoPin;
        this.floorLimit = floorLimit;
    }

    @Override
    public String describe() {
        // Each field is printed as "name: value", joined by ", ", starting with the aid. The
        // limits are printed as raw long numbers, with no currency formatting, so a floor limit of
        // 1000 appears as "floorLimit: 1000".
        return "aid: " + aid
                + ", limitWithoutDevice: " + limitWithoutDevice
                + ", limitOnDevice: " + limitOnDevice
                + ", limitForceCvm: " + limitForceCvm
                + ", floorLimitIfNoPin: " + floorLimitIfNoPin
                + ", floorLimit: " + floorLimit;
    }
}
