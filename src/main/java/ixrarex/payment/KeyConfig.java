/*
 * Holds three string key parts and a Key, plus a helper that lengthens 32-character strings.
 */
package ixrarex.payment;

import java.security.Key;

public class KeyConfig {
    public String keyPart1;
    public String keyPart2;
    public String keyPart3;
    public Key key;

    public final String derivePrefix(String prefix) {
        // A 32-character value X becomes X followed by its first 16 characters, 48 in all; null or
        // any other length is returned unchanged.
        return prefix != null && prefix.length() == 32
                ? Strings.newBuilder(prefix).append(prefix.substring(0, 16)).toString()
                : prefix;
    }
}
