package ixrarex.payment;

/**
 * A printer's answer to one print request: the result, an error message if any, what was printed,
 * and either the stage reached or the kind of print operation it answers.
 */
public class PrintResponse {
    public final AuthResult2 result;
    public final String message;
    public final SelectionModel details;
    public final PrintStage stage;
    public final OperationKind2 operationKind;

    public PrintResponse(AuthResult2 result, String message, SelectionModel details, PrintStage stage,
                         OperationKind2 operationKind) {
        this.result = result;
        this.message = message;
        this.details = details;
        this.stage = stage;
        this.operationKind = operationKind;
    }
}
