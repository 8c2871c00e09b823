/*
 * Provider that returns a new, empty, key-sorted ConcurrentSkipListMap on every get call.
 */
package ixrarex.payment;

import java.util.concurrent.ConcurrentSkipListMap;

public class SkipListMapFactory implements Provider2 {
    public SkipListMapFactory(FactoryConfig factoryConfig) {
    }

    @Override
    public Object get() {
        return new ConcurrentSkipListMap<>();
    }
}
