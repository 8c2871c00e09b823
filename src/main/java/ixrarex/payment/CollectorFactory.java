package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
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
                (Accumulator) (container, item) -> ((List) container).add(item),
                (Combiner) (left, right) -> {
                    ((List) left).addAll((List) right);
                    return left;
                },
                IDENTITY_FINISH);
    }
}
