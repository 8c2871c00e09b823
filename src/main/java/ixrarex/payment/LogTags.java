/*
 * Holds the log tag string, assigned once in the static initializer.
 */
package ixrarex.payment;

import java.util.regex.Pattern;

public final class LogTags {

    public static final String TAG;

    static {
        TAG = "lm0";
        Pattern.compile(",");
    }
}
