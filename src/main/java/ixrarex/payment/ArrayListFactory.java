/*
 * Provider whose get returns a new, empty ArrayList on every call; the FactoryConfig is ignored.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class ArrayListFactory implements Provider2 {
    public ArrayListFactory(FactoryConfig factoryConfig) {
    }

    @Override
    public Object get() {
        return new ArrayList();
    }
}
