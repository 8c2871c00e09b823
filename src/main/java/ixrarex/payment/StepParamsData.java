package ixrarex.payment;

/**
 * Which workflow step's parameters to fetch: the session, the step and the step's parameter text.
 */
public class StepParamsData {
    public final String sessionId;
    public final String stepId;
    public final String parameters;

    public StepParamsData(String sessionId, String stepId, String parameters) {
        this.sessionId = sessionId;
        this.stepId = stepId;
        this.parameters = parameters;
    }
}
