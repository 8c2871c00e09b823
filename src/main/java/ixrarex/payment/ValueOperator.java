/*
 * A resolvable result type that subscribes Subscribers and wraps them. Its constant initialValue
 * is 0, and InstanceHolder.instance is a shared request for resolving this type.
 */
package ixrarex.payment;

public interface ValueOperator extends Resolver.ResolvedResult  {

    int initialValue = createInitialValue();

    static int createInitialValue() {
        return 0;
    }

    void subscribe(Subscriber<?> subscriber);

    <T> Subscriber<T> wrapSubscriber(Subscriber<? super T> subscriber);

    final class InstanceHolder implements Resolver.ResolveRequest<ValueOperator> {
        public static final InstanceHolder instance = new InstanceHolder();
    }
}
