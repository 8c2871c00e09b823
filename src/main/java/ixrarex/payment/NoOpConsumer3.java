/*
 * A shared consumer that casts each object it receives to PrintResult and does nothing else with
 * it.
 */
package ixrarex.payment;

public final class NoOpConsumer3 implements ChainableConsumer, Consumer2 {
    public static final NoOpConsumer3 INSTANCE = new NoOpConsumer3();

    @Override
    public final void accept(Object obj) {
        PrintResult printResult = (PrintResult) obj;
    }
}
