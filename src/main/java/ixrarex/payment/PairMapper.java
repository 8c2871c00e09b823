/*
 * Pairs each input with the index that IndexResolver resolves for it, returning both in a
 * ValueHolder5 with the input first.
 */
package ixrarex.payment;

public final class PairMapper implements Function {
    public final IndexResolver mapper;

    @Override
    public final Object apply(Object o) {
        IndexResolver mapper = this.mapper;
        return new ValueHolder5<>(o, mapper.resolveIndex(o));
    }

    public PairMapper(IndexResolver mapper) {
        this.mapper = mapper;
    }
}
