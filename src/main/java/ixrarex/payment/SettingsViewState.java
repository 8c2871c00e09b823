package ixrarex.payment;

/**
 * What the settings screen shows while it is away: the operation day it last saw.
 */
public class SettingsViewState {

    public final MutableValue<OperationsHolder> operationDay = new MutableValue<>();
}
