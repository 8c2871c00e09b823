/*
 * Fixed string arrays of root directory names, app names and language codes.
 */
package ixrarex.payment;

public final class Constants2 {

    public static final String[] ROOT_DIRS = { "ROOT", "FRAMEWORKS" };
    public static final String[] APP_NAMES = { "SoftPos" };
    public static final String[] LANGUAGES = { "RU", "EN" };
}
