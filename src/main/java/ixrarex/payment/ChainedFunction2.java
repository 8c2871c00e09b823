/*
 * Maps a ReactiveSource by chaining ChainDefaults.INSTANCE with a SourceMapper over the stored
 * listener; any other input fails the cast.
 */
package ixrarex.payment;

public final class ChainedFunction2 implements Mapper {
    public final ReadErrorListener source;

    @Override
    public final Object map(Object observable) {
        return ((ReactiveSource)observable).chain(ChainDefaults.INSTANCE, new SourceMapper(
                this.source
        ));
    }

    public ChainedFunction2(ReadErrorListener source) {
        this.source = source;
    }
}
