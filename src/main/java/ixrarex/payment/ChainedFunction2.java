package ixrarex.payment;

public final class ChainedFunction2 implements Mapper {
    public final SourceProvider source;

    /**
     * The argument must be a ReactiveSource, otherwise ClassCastException.
     */
    @Override
    public final Object apply(Object observable) {
        return ((ReactiveSource)observable).chain(ChainDefaults.INSTANCE, new SourceMapper(
                this.source
        ));
    }

    public ChainedFunction2(SourceProvider source) {
        this.source = source;
    }
}
