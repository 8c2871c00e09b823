package ixrarex.payment;

/**
 * Message for the json/SetStepParams path, built from one TransactionPayload. The receipt text,
 * the code and status, and the title and items go into three serialized groups. The operation is
 * always marked as PAYMENT.
 */
@RequestPath("json/SetStepParams")
public class SetStepParamsRequest extends BaseMessage {

    @FieldSerialization
    private SessionInfo actionParams;

    @FieldSerialization
    private SessionParams sessionParams;

    @FieldSerialization
    private WorkflowRequest merchantParams;

    public SetStepParamsRequest(TransactionPayload fiscalParams) {
        // The first SessionInfo argument is always null here; only the receipt text is carried.
        actionParams = new SessionInfo(null, fiscalParams.receiptText);
        sessionParams = new SessionParams(fiscalParams.code, fiscalParams.status);
        merchantParams = new WorkflowRequest(OperationType2.PAYMENT, fiscalParams.title, fiscalParams.items);
    }
}
