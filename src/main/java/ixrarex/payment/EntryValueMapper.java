/*
 * Maps a Map.Entry whose value is a TerminalInfo2 to the combiner's result for that value's bytes
 * and the entry key, in that argument order.
 */
package ixrarex.payment;

import java.util.Map;

public final class EntryValueMapper implements Mapper {
    public final Combiner mapper;

    @Override
    public final Object map(Object o) {
        Combiner mapper = this.mapper;
        Map.Entry entry = (Map.Entry) o;
        return mapper.combine(TerminalInfo2.of((TerminalInfo2) entry.getValue()).getBytes(), entry.getKey());
    }

    public EntryValueMapper(Combiner mapper) {
        super();
        this.mapper = mapper;
    }
}
