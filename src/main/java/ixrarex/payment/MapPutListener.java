/*
 * Collects decoded pairs into a map: each accepted StringPair is put as first to second,
 * duplicates overwriting; other objects throw ClassCastException.
 */
package ixrarex.payment;

import java.util.Map;

public final class MapPutListener implements TlvCodec.TlvSink {
    public final Map target;

    @Override
    public final void accept(Object object) {
        Map map = this.target;
        StringPair pair = (StringPair) object;

        map.put(pair.first, pair.second);
    }

    public MapPutListener(Map map) {
        this.target = map;
    }
}
