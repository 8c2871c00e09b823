package ixrarex.payment;

/**
 * Receives the elements of a stream one by one. update is called before the first element with
 * the expected count (or -1 if unknown); mergeFrom folds in a sink that collected another part.
 */
public interface ValueSink {
    void update(long sizeHint);

    void accept(Object obj);

    void mergeFrom(ValueSink other);
}
