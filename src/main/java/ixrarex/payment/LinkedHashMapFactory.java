/*
 * Provider that ignores its config and returns a new, empty LinkedHashMap on each get.
 */
package ixrarex.payment;

import java.util.LinkedHashMap;

public class LinkedHashMapFactory implements Provider2 {
    public LinkedHashMapFactory(MapConfig config) {
    }

    @Override
    public Object get() {
        return new LinkedHashMap<>();
    }
}
