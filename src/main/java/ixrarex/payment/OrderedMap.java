package ixrarex.payment;

import java.util.LinkedHashMap;

/**
 * A map that iterates its entries in the order they were first put.
 */
public final class OrderedMap<K, V> extends LinkedHashMap<K, V> {
}
