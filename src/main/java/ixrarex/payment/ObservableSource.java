/*
 * Bundles a source, resources, an ActivityContext supplier and a scheduler, and builds steps that
 * share them. Each create method makes a new handler for its step from this object and wraps it in
 * a ScheduledTask, which is returned as a Step. The four methods differ only in the handler type.
 */
package ixrarex.payment;

public class ObservableSource {

    /**
     * Marker type with no methods, used as the return type of the factory methods.
     */
    public interface Step {
    }

    public final Source2 source;
    public final Resources3 resources;
    public final Supplier2<ActivityContext> eventBus;
    public final Scheduler scheduler;

    public ObservableSource(Source2 source, Resources3 resources3, Supplier2<ActivityContext> eventBus, Scheduler scheduler) {
        this.source = source;
        this.resources = resources3;
        this.eventBus = eventBus;
        this.scheduler = scheduler;
    }

    public Step createFirstStep() {
        FirstStepHandler handler = new FirstStepHandler(this);
        return new ScheduledTask(this, handler);
    }

    public Step createSecondStep() {
        SecondStepHandler handler = new SecondStepHandler(this);
        return new ScheduledTask(this, handler);
    }

    public Step createThirdStep() {
        ThirdStepHandler handler = new ThirdStepHandler(this);
        return new ScheduledTask(this, handler);
    }

    public Step createFourthStep() {
        FourthStepHandler handler = new FourthStepHandler(this);
        return new ScheduledTask(this, handler);
    }
}
