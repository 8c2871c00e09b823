/*
 * ChainableConsumer that hands each value to two other consumers in a fixed order, first and then
 * second.
 */
package ixrarex.payment;

public final class ConsumerChain implements ChainableConsumer {
    public final ChainableConsumer first;
    public final ChainableConsumer second;

    public ConsumerChain(ChainableConsumer first, ChainableConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object a) {
        ChainableConsumer first = this.first;
        ChainableConsumer second = this.second;
        // If first throws, second is never called for that value.
        first.accept(a);
        second.accept(a);
    }
}
