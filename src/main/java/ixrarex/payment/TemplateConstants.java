/*
 * Holds the integer constant ZERO, set to 0.
 */
package ixrarex.payment;

import java.util.regex.Pattern;

public class TemplateConstants {
    public static final int ZERO = 0;

    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
