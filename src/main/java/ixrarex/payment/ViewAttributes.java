/*
 * Holds two constant arrays of integer resource IDs, with seven and nine entries, each in
 * ascending order.
 */
package ixrarex.payment;

public final class ViewAttributes {
    public static final int[] STYLEABLE_ATTRS_A = {
            2130968761, 2130968767, 2130968948, 2130968949,
            2130969057, 2130969058, 2130969064
    };
    public static final int[] STYLEABLE_ATTRS_B = {
            2130968816, 2130968817, 2130969022, 2130969023,
            2130969072, 2130969073, 2130969107, 2130969108, 2130969207
    };
}
