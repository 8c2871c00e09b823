/*
 * Supplies the ActivityContext given at construction, the same object on every get call.
 */
package ixrarex.payment;

public final class FlowProvider implements Supplier2 {
    public final ActivityContext flow;

    public FlowProvider(ActivityContext activity) {
        this.flow = activity;
    }

    @Override
    public final Object get() {
        return flow;
    }
}
