/*
 * On each call, casts the observer to ActivityLifecycleObserver and returns its isInBackground
 * field as an Object.
 */
package ixrarex.payment;

public final class FieldSupplier2 implements Supplier2{
    public final Marker13 observer;

    public FieldSupplier2(Marker13 observer) {

        this.observer = observer;
    }

    @Override
    public final Object get() {
        return ((ActivityLifecycleObserver) observer).isInBackground;
    }
}
