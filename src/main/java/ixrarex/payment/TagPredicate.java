/*
 * Accepts a TransactionParams2 only when its capabilities value, issuer value and label all pass
 * an EvenLengthFilter built from the owning ExpressKernelMatcher.
 */
package ixrarex.payment;

public final class TagPredicate implements ValuePredicate {
    public final ExpressKernelMatcher owner;

    public TagPredicate(ExpressKernelMatcher owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object item) {
        ExpressKernelMatcher owner = this.owner;
        TransactionParams2 data = (TransactionParams2) item;
        ObservableStream blobStream = ObservableStream.of(data.capabilities.value, data.issuer.value, data.label);
        EvenLengthFilter lengthFilter = new EvenLengthFilter(owner);
        // allMatch returns false at the first value that fails.
        return ((ReferencePipeline) blobStream).allMatch(lengthFilter);
    }
}
