package ixrarex.payment;

/**
 * Takes two values and acts on them, returning nothing: an OperationFactory under the name that a
 * collector's accumulator (AppendToBuilderConsumer, DistinctOps) and StateMapper's callback are
 * declared with.
 */
public interface PairConsumer<T, U> extends OperationFactory<T, U> {
}
