/*
 * Builds a TransactionResponse2 from the session in two enrichment passes. First comes an enricher
 * chosen by payment method, taken from the session or, when that is UNKNOWN, from the selected
 * transaction's state. Then comes an enricher chosen by operation type. Either pass may be absent,
 * and the response is returned with whatever fields the passes filled.
 */
package ixrarex.payment;

public class TransactionFactory {
    public TransactionResponse2 buildRequest(SessionStore session) {
        TransactionResponse2 response = new TransactionResponse2();
        CardOperationType operationType = session.getTransactionType();
        response.operationType = operationType;
        PaymentMethod paymentMethod = session.getTransactionMoneyInteractionType();
        response.paymentSystem = paymentMethod;
        response.errorMessageText = Long.toString(MerchantIdHolder.getInstance().getMerchantId());
        RequestEnricher operationEnricher = null;
        RequestEnricher methodEnricher;
        // A known payment method picks its enricher directly; only UNKNOWN falls back to the
        // selected transaction.
        if (paymentMethod != PaymentMethod.UNKNOWN) {
            methodEnricher = createProcessor(paymentMethod, session);
        } else {
            DeviceState selected = session.getSelectedTransaction();
            if (selected != null) {
                // Starts as UNKNOWN, so a state ordinal of 0 or above 7 keeps it, and
                // createProcessor then decides by UNKNOWN's own ordinal.
                PaymentMethod selectedMethod = PaymentMethod.UNKNOWN;
                // Derive the payment method from the selected transaction's state
                switch (selected.paymentMethod.ordinal()) {
                    case 1:
                        selectedMethod = PaymentMethod.CARD;
                        break;
                    case 2:
                        selectedMethod = PaymentMethod.CASH;
                        break;
                    case 3:
                        selectedMethod = PaymentMethod.ALIPAY;
                        break;
                    case 4:
                        selectedMethod = PaymentMethod.ECOM;
                        break;
                    case 5:
                    case 6:
                        selectedMethod = PaymentMethod.DYNAMIC_QR;
                        break;
                    case 7:
                        selectedMethod = PaymentMethod.M_VISA;
                        break;
                    default:
                        break;
                }
                // The derived method only chooses the enricher; response.paymentSystem keeps the
                // UNKNOWN value set earlier.
                methodEnricher = createProcessor(selectedMethod, session);
            } else {
                methodEnricher = null;
            }
        }
        // The method enricher runs first, so the operation enricher below can overwrite any field
        // that both of them set.
        if (methodEnricher != null) {
            methodEnricher.enrich(response);
        }
        // Operation ordinals 3 and 4 use FirstOperationGroupEnricher, 5 and 6 use
        // SecondOperationGroupEnricher, and 10 uses ConfigInterceptor. Any other type adds no
        // operation pass.
        int ordinal = operationType.ordinal();
        if (ordinal != 3 && ordinal != 4) {
            if (ordinal == 5 || ordinal == 6) {
                operationEnricher = new SecondOperationGroupEnricher(session);
            } else if (ordinal == 10) {
                operationEnricher = new ConfigInterceptor(session);
            }
        } else {
            operationEnricher = new FirstOperationGroupEnricher(session);
        }
        if (operationEnricher != null) {
            operationEnricher.enrich(response);
        }
        return response;
    }

    /**
     * Maps by ordinal: 0 gives PaymentRequestEnricher, 1 ProcessingStep, 2
     * TransactionRequestFiller, and 3 to 5 MultiMethodEnricher. Anything else gives null, which
     * buildRequest treats as no enrichment.
     */
    public final RequestEnricher createProcessor(PaymentMethod paymentMethod, SessionStore session) {
        int ordinal = paymentMethod.ordinal();
        if (ordinal == 0) {
            return new PaymentRequestEnricher(session);
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                return new TransactionRequestFiller(session);
            }
            if (ordinal == 3 || ordinal == 4 || ordinal == 5) {
                return new MultiMethodEnricher(session);
            }
            return null;
        }
        return new ProcessingStep(session);
    }
}
