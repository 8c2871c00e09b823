package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Ready-made collectors for ReferencePipeline.collect.
 */
public final class CollectorFactory {

    /**
     * The list is already the result, so no finisher runs.
     */
    public static final Set<CollectorSpec.Characteristic> IDENTITY_FINISH =
            Collections.unmodifiableSet(EnumSet.of(CollectorSpec.Characteristic.IDENTITY_FINISH));

    /** A set's collector: no encounter order, and the set is already the result. */
    public static final Set<CollectorSpec.Characteristic> UNORDERED_IDENTITY_FINISH =
            Collections.unmodifiableSet(EnumSet.of(CollectorSpec.Characteristic.UNORDERED,
                    CollectorSpec.Characteristic.IDENTITY_FINISH));

    private CollectorFactory() {
    }

    /**
     * Collects the elements, in encounter order, into a new ArrayList; parallel parts are joined
     * by appending the right list to the left one.
     */
    @SuppressWarnings("unchecked")
    public static CollectorSpec toList() {
        return new CollectorImpl.CollectorRecord(
                (Supplier2) ArrayList::new,
                (OperationFactory) (container, item) -> ((List) container).add(item),
                (Combiner) (left, right) -> {
                    ((List) left).addAll((List) right);
                    return left;
                },
                IDENTITY_FINISH);
    }

    /**
     * Collects the elements into a new HashSet, so equal elements collapse to one and order is not
     * kept; parallel parts are joined by adding the right set to the left one.
     */
    @SuppressWarnings("unchecked")
    public static CollectorSpec toSet() {
        return new CollectorImpl.CollectorRecord(
                (Supplier2) HashSet::new,
                (OperationFactory) (container, item) -> ((Set) container).add(item),
                (Combiner) (left, right) -> {
                    ((Set) left).addAll((Set) right);
                    return left;
                },
                UNORDERED_IDENTITY_FINISH);
    }

    /**
     * Collects into a new HashMap, keyed and valued by the two mappers; a key met twice throws
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    public static CollectorSpec toMap(final Mapper keyMapper, final Mapper valueMapper) {
        return new CollectorImpl.CollectorRecord(
                (Supplier2) HashMap::new,
                (OperationFactory) (container, item) -> putUnique((Map) container, keyMapper.map(item), valueMapper.map(item)),
                (Combiner) (left, right) -> {
                    for (Object entry : ((Map) right).entrySet()) {
                        putUnique((Map) left, ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
                    }
                    return left;
                },
                IDENTITY_FINISH);
    }

    /**
     * The exception for a key met twice while maps are merged (MapMerger); u and v are the two
     * values that met.
     */
    public static IllegalStateException duplicateKey(Object key, Object u, Object v) {
        return new IllegalStateException("Duplicate key " + key + " (attempted merging values " + u + " and " + v + ")");
    }

    @SuppressWarnings("unchecked")
    private static void putUnique(Map map, Object key, Object value) {
        if (map.containsKey(key)) {
            throw new IllegalStateException("Duplicate key " + key);
        }
        map.put(key, value);
    }
}
