package app.ixrarex.payment;

import java.util.HashMap;

/**
 * A plain key-value map, as a message's string payload is collected into.
 */
public class StringMap<K, V> extends HashMap<K, V> {
}
