package ixrarex.payment;

public abstract class StateHolder {

    /**
     * The measurement logging flags (the tree's one StateQuery), made once on first get: what
     * StateSupplier reads.
     */
    public static final Provider3<StateQuery> instance = ParcelUtils.memoize(new ConstantSupplier3<StateQuery>(new MeasurementFlags5()));

    public StateOwner state;

    public abstract void apply(StateChange stateChange);

}
