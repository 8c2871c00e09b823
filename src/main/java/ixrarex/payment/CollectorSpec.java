/*
 * Generic spec whose only member reports the set of Characteristic flags that describe it.
 */
package ixrarex.payment;

import java.util.Set;

public interface CollectorSpec<T, A, R> {
    Set<Characteristic> getCharacteristics();

    enum Characteristic {
        CONCURRENT,

        UNORDERED,

        IDENTITY_FINISH
    }
}
