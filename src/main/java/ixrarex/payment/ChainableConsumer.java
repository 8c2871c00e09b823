package ixrarex.payment;

public interface ChainableConsumer<T> {

    void accept(T value);

    default ChainableConsumer<T> andThen(ChainableConsumer<? super T> next) {
        return new ConsumerChain(this, next);
    }

}
