/*
 * A shared mapper that casts its argument to Item and returns its value field. Any other argument
 * throws ClassCastException.
 */
package ixrarex.payment;

public final class ValueExtractor3 implements Mapper {
    public static final ValueExtractor3 INSTANCE = new ValueExtractor3();

    @Override
    public final Object map(Object obj) {
        return ((Item) obj).value;
    }
}
