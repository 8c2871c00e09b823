/*
 * Combines two Integer values with bitwise OR, through one shared instance that holds no state.
 */
package ixrarex.payment;

public final class BitwiseOrReducer implements BinaryFunction {
    public static final BitwiseOrReducer INSTANCE = new BitwiseOrReducer();

    @Override
    public final Object apply(Object first, Object second) {
        // Both arguments must be non-null Integers, or a ClassCastException or
        // NullPointerException follows; for example 5 and 2 give 7.
        Integer i = (Integer) first;
        Integer i2 = (Integer) second;
        return Integer.valueOf(i.intValue() | i2.intValue());
    }
}
