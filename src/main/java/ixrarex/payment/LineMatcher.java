package ixrarex.payment;

public final class LineMatcher implements ValuePredicate {
    public final RootDetector detector;

    public LineMatcher(RootDetector rootDetector) {
        this.detector = rootDetector;
    }

    /**
     * Needs at least four space-separated fields. True when the second and fourth fields match any
     * entry of RootChecks.candidates; shorter lines never match.
     */
    @Override
    public final boolean matches(Object obj) {
        RootDetector detector = this.detector;
        String line = (String) obj;
        String[] parts = line.split(" ");
        boolean matched;
        if (parts.length < 4) {
            matched = false;
        } else {
            String second = parts[1];
            String fourth = parts[3];
            Sequence sequence = Sequence.of(RootChecks.candidates);
            EntryPredicate predicate = new EntryPredicate(detector, second, fourth);
            matched = ((ArraySequence) sequence).anyMatch(predicate);
        }
        return matched;
    }
}
