/*
 * Request message for the json/GetStepParams path. The constructor splits the step data into
 * session and step identifiers plus workflow parameters, with the operation type fixed to payment.
 */
package ixrarex.payment;

@RequestPath("json/GetStepParams")
public class GetStepParamsRequest extends BaseMessage {
    @FieldSerialization
    private SessionInfo stepInfo;
    @FieldSerialization
    private WorkflowRequest paymentParams;

    public GetStepParamsRequest(StepParamsData getStepParamsRequest) {
        stepInfo = new SessionInfo(getStepParamsRequest.sessionId, getStepParamsRequest.stepId);
        paymentParams = new WorkflowRequest(OperationType2.PAYMENT, getStepParamsRequest.parameters, null);
    }
}
