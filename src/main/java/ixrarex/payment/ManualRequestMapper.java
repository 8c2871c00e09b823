package ixrarex.payment;

/**
 * Maps the presenter's TransactionData to the ManualPaymentRequest the reader takes.
 */
public class ManualRequestMapper extends BaseMapper<TransactionData, ManualPaymentRequest> {

    @Override
    public Object convert(Object value) {
        TransactionData data = (TransactionData) value;
        return new ManualPaymentRequest(data.manualInfo, data.pan, data.expiry, data.cvv, data.screenConfig, data.operationType, data.amount, data.terminalData);
    }
}
