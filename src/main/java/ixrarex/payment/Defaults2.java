/*
 * ZERO is set to 0 in a static block, so reading it initializes the class.
 */
package ixrarex.payment;

public class Defaults2
{
    public static final int ZERO;

    static
    {
        ZERO = 0;
        Defaults2.class.getClassLoader();
    }
}
