/*
 * Supplies the ActivityContext given at construction; every get call returns that same instance.
 */
package ixrarex.payment;

public final class ActivityProvider implements Supplier2 {

    public final ActivityContext activity;

    public ActivityProvider(ActivityContext activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return activity;
    }
}
