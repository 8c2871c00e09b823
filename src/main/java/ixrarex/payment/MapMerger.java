/*
 * Combines two maps by copying each entry of the second into the first, which is changed in place
 * and returned. A key that already has a value raises the error built by
 * CollectorFactory.duplicateKey.
 */
package ixrarex.payment;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

public final class MapMerger implements BinaryFunction {
    public static final MapMerger INSTANCE = new MapMerger();

    @Override
    public final Object apply(Object m1, Object m2) {
        Map target = (Map) m1;
        Map source = (Map) m2;
        // the read ensures the holder class is initialized
        Set characteristics = CollectorFactory.IDENTITY_FINISH;
        Iterator iterator = source.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object k = entry.getKey();
            Object v = entry.getValue();
            // Null values are rejected because a null result from putIfAbsent is what marks the
            // key as absent.
            Objects.requireNonNull(v);
            // ConcurrentMap targets use their own atomic putIfAbsent; other maps go through
            // RxPlugins.putIfAbsent.
            Object existing = target instanceof ConcurrentMap ? ((ConcurrentMap) target).putIfAbsent(k, v) : RxPlugins.putIfAbsent(target, k, v);
            if (existing != null) {
                // Entries copied before the duplicate stay in the target, because nothing is
                // rolled back.
                throw CollectorFactory.duplicateKey(k, existing, v);
            }
        }

        return target;
    }
}
