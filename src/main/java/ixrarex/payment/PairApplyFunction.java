package ixrarex.payment;

public final class PairApplyFunction implements Function {

    public final ThrowingConsumer first;

    public final ThrowingConsumer second;

    @Override
    public final Object apply(Object t) {
        ThrowingConsumer first = this.first;
        ThrowingConsumer second = this.second;
        // The input must be a Single, and first and second are passed to subscribe in that
        // order. The function returns whatever subscribe returns.
        t = ((Single) t).subscribe(first, second);
        return t;
    }

    public PairApplyFunction(ThrowingConsumer first, ThrowingConsumer second) {
        super();
        this.first = first;
        this.second = second;
    }
}
