/*
 * Holds one static int, DEFAULT_VALUE, which the static initializer sets to 0.
 */
package ixrarex.payment;

public class Constants3 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Constants3.class.getClassLoader();
    }
}
