package ixrarex.payment;

public class SystemClockSource implements MarkerInterface {

    public static final SystemClockSource INSTANCE = new SystemClockSource();

    /**
     * Returns the current epoch timestamp in milliseconds.
     *
     * @return epoch timestamp in milliseconds
     */
    public long currentTime() {
        // Wall-clock time, so it can jump when the device clock is changed.
        return System.currentTimeMillis();
    }
}
