/*
 * Register handler for a confirmation exchange. It sends a ConfirmationOperation built from the
 * dispatcher, expects a Receipt response, does nothing with the result, and takes its retry limit
 * from the receipt header.
 */
package ixrarex.payment;

import java.util.Objects;

public class ConfirmationRequest extends RegisterHandler<Location, Receipt> {

    public ConfirmationRequest(TransactionResponse2 config, TransactionData5 payment, ReceiptHeader request) {
        super(config, payment, request);
    }

    @Override
    public BaseMessage createRequest() {
        return new ConfirmationOperation(new ExecutionContextBuilder().build(dispatcher));
    }

    @Override
    public Integer getRetryLimit() {
        ReceiptHeader header = this.countProvider;
        // A missing header gives no limit (null); otherwise the value comes through
        // ValueUtils.firstNonNull over a FieldSupplier13 on the header.
        if (header == null) {
            return null;
        }
        Supplier2[] suppliers = new Supplier2[1];
        Objects.requireNonNull(header);
        suppliers[0] = new FieldSupplier13(header);
        return (Integer) ValueUtils.firstNonNull(null, suppliers);
    }

    @Override
    public Class<Receipt> getResponseClass() {
        return Receipt.class;
    }

    @Override
    public OperationFactory<Location, Receipt> getCallback() {
        return NoOpConsumer.INSTANCE;
    }
}
