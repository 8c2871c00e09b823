/*
 * Mapper that casts its input to Observable and returns the result of consume, called with the two
 * stored ThrowingConsumer values in first, second order.
 */
package ixrarex.payment;

public final class ChainedFunction implements Mapper {
    public final ThrowingConsumer first;
    public final ThrowingConsumer second;

    @Override
    public final Object map(Object observable) {
        ThrowingConsumer first = this.first;
        ThrowingConsumer second = this.second;
        // Any input that is not an Observable makes the cast throw ClassCastException.
        return ((Observable) observable).consume(first, second);
    }

    public ChainedFunction(ThrowingConsumer first, ThrowingConsumer second) {
        this.first = first;
        this.second = second;
    }
}
