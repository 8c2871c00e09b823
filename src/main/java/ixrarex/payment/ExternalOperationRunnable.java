/*
 * Handles an operation request that an external application hands over in an Intent. It reads the
 * operation type code and the input data from extras and parses them into an OperationRequest. It
 * then maps the operation type to a TerminalOperation, using the payment instrument for payments
 * and refunds, builds the matching screen controller and navigates to it after clearing history.
 * Missing extras, a parse error or no built controller all end in a generic error sent back
 * through the host's bridge. The host supplies the parser, activity, result bridge and navigator.
 */
package ixrarex.payment;

import android.content.Intent;

import java.util.Objects;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public final class ExternalOperationRunnable implements Runnable {
    public final Intent intent;
    public final ExternalAppBridge host;

    @Override
    public final void run() {
        TaskAction controller = null;
        Intent intent = this.intent;
        ExternalAppBridge externalController = this.host;
        int result = ExternalApplicationActivity.NONE;
        String operationTypeCode = intent.getStringExtra("ru.fenvavo.ExternalApplication.OperationTypeKey");
        String externalRequest = intent.getStringExtra("ru.fenvavo.ExternalApplication.InputDataKey");
        Log2.info("OperationType: %s, ExternalRequest: %s", operationTypeCode, externalRequest);
        // Both extras are required; if either is absent, control falls through to the generic
        // error at the end.
        if (externalRequest != null && operationTypeCode != null) {
            Objects.requireNonNull((ResponseParser) externalController.storage);
            // The constant returned here is switched on by ordinal below.
            TransactionType6 operationType = DialogUtils.findExEnumByCode(operationTypeCode, TransactionType6.class);

            OperationRequest operationRequest = null;
            try {
                operationRequest = ((ResponseParser) externalController.storage).parse(operationType, externalRequest);
            } catch (PrintFailureException ex) {
                Log2.error(ex);
            }
            if (operationRequest != null) {
                ScreenFactory2 screenFactory = new ScreenFactory2();
                TerminalOperation terminalOperation = null;
                ExternalApplicationActivity activity = externalController.activity;
                ExternalAppResultSender bridge = externalController.bridge;
                // Cases follow the declaration order of TransactionType6; ordinal 0 or any
                // unlisted ordinal leaves controller null and leads to the generic error.
                switch(operationType.ordinal()) {
                    case 1:
                        terminalOperation = TerminalOperation.SIGN_IN_APPLICATION;
                        controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                        break;
                    case 2:
                        // For payments the instrument decides the operation: ordinal 1 gives
                        // CARD_PAYMENT, ordinal 2 gives CASH_PAYMENT, and any other ordinal calls
                        // createScreen with terminalOperation still null.
                        int instrumentType = ((OperationData) operationRequest.getOperationData()).getInstrument().ordinal();
                        if (instrumentType != 1) {
                            if (instrumentType != 2) {
                                controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                            } else {
                                terminalOperation = TerminalOperation.CASH_PAYMENT;
                                controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                            }
                        } else {
                            terminalOperation = TerminalOperation.CARD_PAYMENT;
                            controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                        }
                        break;
                    case 3:
                        // Refunds use the same instrument split but read the data as
                        // TransactionInfo7: 1 gives CARD_REFUND and 2 gives CASH_REFUND.
                        int instrumentType2 = ((TransactionInfo7) operationRequest.getOperationData()).getInstrument().ordinal();
                        if (instrumentType2 != 1) {
                            if (instrumentType2 != 2) {
                                controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                            } else {
                                terminalOperation = TerminalOperation.CASH_REFUND;
                                controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                            }
                        } else {
                            terminalOperation = TerminalOperation.CARD_REFUND;
                            controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                        }
                        break;
                    case 4:
                        terminalOperation = TerminalOperation.REVERSAL;
                        controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                        break;
                    case 5:
                        terminalOperation = TerminalOperation.CLOSE_DAY;
                        controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                        break;
                    case 6:
                        terminalOperation = TerminalOperation.GET_OPERATION_LIST;
                        controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                        break;
                    case 7:
                        terminalOperation = TerminalOperation.UPDATE_TERMINAL_KEYS;
                        controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                        break;
                    case 8:
                        terminalOperation = TerminalOperation.GET_INTERMEDIATE_REPORT;
                        controller = screenFactory.createScreen(activity, terminalOperation, operationRequest, bridge);
                        break;
                }
                // History is cleared first, then a ReportLoader wrapping the controller and
                // request becomes the next screen; the return skips the error reply.
                if (controller != null) {
                    externalController.getNavigator().clearHistory();
                    externalController.getNavigator().navigate(new ReportLoader(externalController, controller, operationRequest));
                    return;
                }
            }
        }
        // Reached on missing extras, a parse failure, a null request or a missing controller.
        externalController.bridge.sendGenericError();
    }

    public ExternalOperationRunnable(Intent intent, ExternalAppBridge externalController) {
        this.intent = intent;
        this.host = externalController;
    }
}
