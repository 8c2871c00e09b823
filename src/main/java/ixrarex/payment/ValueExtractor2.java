/*
 * Singleton mapper that returns the value field of a ValueHolder. Any other input fails the cast.
 */
package ixrarex.payment;

public final class ValueExtractor2 implements Mapper {
    public static final ValueExtractor2 INSTANCE = new ValueExtractor2();

    @Override
    public final Object map(Object obj) {
        return ((ValueHolder) obj).value;
    }
}
