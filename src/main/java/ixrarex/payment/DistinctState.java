package ixrarex.payment;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The elements a distinct stage has already seen. The map holds no null key, so null elements
 * are recorded under NULL_KEY.
 */
public final class DistinctState {
    public static final Object NULL_KEY = new Object();

    public final ConcurrentHashMap<Object, Boolean> values = new ConcurrentHashMap<>();
}
