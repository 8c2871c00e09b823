/*
 * Request body for json/RefundRegister. On top of the PaymentInfo fields, it builds piData from an
 * optional status message, an operation mode derived from the payment method, and fiscal details:
 * the terminal, fiscal check number and KKT serial.
 */
package ixrarex.payment;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest4 extends PaymentInfo {

    public RefundRegisterRequest4(final RefundRegisterParams builder) {
    	super(builder);
        final StatusInfo statusInfo = builder.statusInfo;
        TwoStringHolder statusMessage = null;
        // Without statusInfo, the request carries a null status message.
        if (statusInfo != null) {
            final TwoStringHolder.Builder messageBuilder = new TwoStringHolder.Builder();
            messageBuilder.secondary = statusInfo.description;
            // statusInfo.type must be non-null, because its code becomes the primary text.
            messageBuilder.primary = statusInfo.type.code;
            statusMessage = messageBuilder.build();
        }
        final OperationMode operationType;
        // Matches on ordinal, so reordering the payment method enum changes the mode. Ordinals 0
        // and 3, and any ordinal above 7, fall to DEFAULT. For example, ordinal 6 gives
        // DYNAMIC_QR. A null paymentMethod throws NullPointerException.
        switch (builder.paymentMethod.ordinal()) {
            case 1:
                operationType = OperationMode.CARD;
                break;
            case 2:
                operationType = OperationMode.CASH;
                break;
            case 4:
                operationType = OperationMode.ALIPAY;
                break;
            case 5:
                operationType = OperationMode.ECOM;
                break;
            case 6:
                operationType = OperationMode.DYNAMIC_QR;
                break;
            case 7:
                operationType = OperationMode.M_VISA;
                break;
            default:
                operationType = OperationMode.DEFAULT;
        }
        final FiscalInfo.Builder fiscalBuilder = new FiscalInfo.Builder();
        fiscalBuilder.terminalId = builder.terminalId;
        // fiscalCheck must be non-null here.
        fiscalBuilder.fiscalCheckNumber = builder.fiscalCheck.number;
        fiscalBuilder.serialKktId = builder.serialKktId;
        final TransactionRequest transactionResult = new TransactionRequest(
                operationType,
                statusMessage,
                fiscalBuilder.build()
        );
        // Assigned after super(builder), so this value replaces any piData that the parent set.
        this.piData = transactionResult;
    }

}
