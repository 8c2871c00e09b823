/*
 * Static table named themeAttributes holding eleven int values in a fixed order.
 */
package ixrarex.payment;

public final class ThemeAttributes
{

    public static final int themeAttributes[] = {
        16842948, 16842993, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968887, 2130969056, 2130969090,
        2130969096
    };

}
