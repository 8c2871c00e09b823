/*
 * Consumer whose andThen combines this consumer and a next one in a ConsumerChain.
 */
package ixrarex.payment;

public interface ChainableConsumer<T> extends Consumer2<T> {

    void accept(T value);

    default ChainableConsumer<T> andThen(ChainableConsumer<? super T> next) {
        return new ConsumerChain(this, next);
    }

}
