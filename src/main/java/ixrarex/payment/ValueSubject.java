/*
 * A single-value source that emits its constructor value once, through either tryAdvance or
 * forEachRemaining.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ValueSubject extends AbstractSizedSource implements ChainableConsumer {

    public Object value;
    public Relay downstream;

    // a size of -2 marks a single value that was not emitted yet, -1 marks it as emitted
    public ValueSubject(Object value) {
        super(null);
        this.value = value;
        this.size = -2;
    }

    @Override
    public boolean tryAdvance(final ChainableConsumer consumer) {
        Objects.requireNonNull(consumer);

        // Only the first of either call delivers the value. Afterwards size is -1 and tryAdvance
        // returns false.
        if (size == -2) {
            consumer.accept(value);
            size = -1;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void forEachRemaining(final ChainableConsumer consumer) {
        Objects.requireNonNull(consumer);

        if (size == -2) {
            consumer.accept(value);
            size = -1;
        }
    }

    @Override
    public void accept(final Object v) {
        // Trace from size 0: accept(a) stores a and sets size to 1. accept(b) creates a Relay,
        // feeds it a and then b, and sets size to 2. accept(c) feeds only c.
        if (size == 0) {
            value = v;
            size++;

        } else if (size > 0) {

            if (downstream == null) {
                downstream = new Relay();
                downstream.accept(value);
                size++;
            }

            downstream.accept(v);

        } else {
            // A negative size, as the constructor leaves it, rejects any value.
            throw new IllegalStateException();
        }
    }
}
