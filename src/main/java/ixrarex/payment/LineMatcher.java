package ixrarex.payment;

public final class LineMatcher implements ValuePredicate {
    public final RootDetector detector;

    public LineMatcher(RootDetector rootDetector) {
        this.detector = rootDetector;
    }

    /**
     * Needs at least four space-separated fields. True when the second and fourth fields match any
     * entry of RootPaths.notWritablePaths; shorter lines never match.
     */
    @Override
    public final boolean test(Object obj) {
        RootDetector detector = this.detector;
        String line = (String) obj;
        String[] parts = line.split(" ");
        boolean matched;
        if (parts.length < 4) {
            matched = false;
        } else {
            String second = parts[1];
            String fourth = parts[3];
            ObservableStream<String> sequence = ObservableStream.of(RootPaths.notWritablePaths);
            EntryPredicate predicate = new EntryPredicate(detector, second, fourth);
            matched = ((ReferencePipeline) sequence).anyMatch(predicate);
        }
        return matched;
    }
}
