package ixrarex.payment;

public abstract class StateHolder {

    public StateOwner state;

    public abstract void apply(StateChange stateChange);

}
