/*
 * A predicate that reports whether a file with the given name exists in any of the configured
 * directories. It stops at the first directory where the file exists.
 */
package ixrarex.payment;

import java.io.File;

public final class FileExistsChecker implements ValuePredicate {
    public final RootDetector detector;

    public final String[] paths;

    public FileExistsChecker(RootDetector detector, String[] paths) {
        this.detector = detector;
        this.paths = paths;
    }

    @Override
    public final boolean test(Object obj) {
        String[] paths = this.paths;
        // The tested object must be a String or the cast throws; an empty paths array always gives
        // false.
        String name = (String) obj;
        boolean found = false;
        int length = paths.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (new File(paths[i], name).exists()) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        return found;
    }
}
