package ixrarex.payment;

/**
 * What the app keeps of the workflow that a workflow payment runs in (AppBase.settings): the
 * payment screens send its settings with their request when started as a workflow payment.
 */
public class AppState {
    public ProcessingSettings workflowState;
}
