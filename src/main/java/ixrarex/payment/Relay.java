package ixrarex.payment;

import java.util.ArrayList;

/**
 * Buffers every value it accepts, in arrival order.
 */
public final class Relay implements ChainableConsumer {
    public final ArrayList<Object> values = new ArrayList<>();

    @Override
    public void accept(Object value) {
        values.add(value);
    }
}
