/*
 * Maps the response type to a request class and lets Gson build that class from the JSON text,
 * returning it as an operation request. Any failure while parsing or casting to Result5 is wrapped
 * in PrintFailureException.
 */
package ixrarex.payment;

import java.util.Objects;

public class ResponseParser implements OperationParser, ReportMarker {
    public OperationRequest<? extends OperationPayload> parse(TransactionType6 type, String jsonString) throws PrintFailureException {
        new JsonMapper();
        GsonFactory factory = new GsonFactory();
        Class<?> cls;
        // The target class depends on the position of the response type
        switch (type.ordinal()) {
            // Ordinal 0 and any ordinal above 8 fall to the default and throw, while ordinals 1
            // and 7 both give TerminalInfoList; reordering the enum's constants changes which
            // class each type maps to.
            case 1:
                cls = TerminalInfoList.class;
                break;
            case 2:
                cls = DefaultOperationRequest.class;
                break;
            case 3:
                cls = ExternalRefundRequest.class;
                break;
            case 4:
                cls = ReversalRequest.class;
                break;
            case 5:
                cls = ListResult.class;
                break;
            case 6:
                cls = UvRequestHolder.class;
                break;
            case 7:
                cls = TerminalInfoList.class;
                break;
            case 8:
                cls = IntermediateReportRequest.class;
                break;
            default:
                throw new UnsupportedOperationException("Unsupported operation type");
        }
        Objects.requireNonNull(factory);
        Result5 response;
        try {
            response = (Result5) factory.gson.fromJson(jsonString, cls);
        } catch (Exception e) {
            throw new PrintFailureException(e);
        }
        return (OperationRequest) response;
    }
}
