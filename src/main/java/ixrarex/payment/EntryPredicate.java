package ixrarex.payment;

/**
 * Matches a system folder when a mount line names it as the mount point and its options hold
 * "rw": the folder is mounted writable.
 */
public final class EntryPredicate implements ValuePredicate {
    public final RootDetector detector;
    public final String mountPoint;
    public final String options;

    public EntryPredicate(RootDetector detector, String mountPoint, String options) {
        this.detector = detector;
        this.mountPoint = mountPoint;
        this.options = options;
    }

    @Override
    public final boolean test(Object obj) {
        String path = (String) obj;
        if (!mountPoint.equalsIgnoreCase(path)) {
            return false;
        }
        // The options may be wrapped in brackets, e.g. "(rw,seclabel,relatime)".
        for (String option : options.replace("(", "").replace(")", "").split(",")) {
            if (option.equalsIgnoreCase("rw")) {
                return true;
            }
        }
        return false;
    }
}
