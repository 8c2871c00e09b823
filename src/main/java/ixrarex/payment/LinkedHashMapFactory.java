package ixrarex.payment;

import java.util.LinkedHashMap;

public class LinkedHashMapFactory implements MapFactory {
    public LinkedHashMapFactory(MapConfig config) {
    }

    @Override
    public Object create() {
        // Each call returns a new empty map that keeps insertion order; the config is ignored.
        return new LinkedHashMap<>();
    }
}
