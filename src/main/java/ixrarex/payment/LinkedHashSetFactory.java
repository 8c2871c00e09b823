/*
 * A provider that returns a new empty LinkedHashSet on every get call.
 */
package ixrarex.payment;

import java.util.LinkedHashSet;

public class LinkedHashSetFactory implements Provider2 {

    public LinkedHashSetFactory(InstanceFactory dependency) {

    }

    @Override
    public Object get() {
        return new LinkedHashSet<>();
    }
}
