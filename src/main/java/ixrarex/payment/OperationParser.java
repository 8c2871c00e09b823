package ixrarex.payment;

/**
 * Reads an external application's request: the JSON of the operation named by type.
 */
public interface OperationParser {

    OperationRequest<? extends OperationPayload> parse(TransactionType6 type, String jsonString) throws PrintFailureException;
}
