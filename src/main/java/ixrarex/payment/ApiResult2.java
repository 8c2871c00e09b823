/*
 * Pairs an AuthResult2 source with an error and a data payload, or with just their codes. The
 * payload constructor copies errorData.code and data.name into the codes, null for a missing part;
 * the code-only constructor leaves both payloads null.
 */
package ixrarex.payment;

public class ApiResult2<ErrorData extends PaymentRequest, Data extends ResultPayload> implements Event {
    public final String errorCode;
    public final String dataCode;
    public final AuthResult2 source;
    public final ErrorData errorData;
    public final Data data;

    public ApiResult2(AuthResult2 source, ErrorData errorData, Data data) {
        this.source = source;
        if (errorData != null) {
            errorCode = errorData.code;
        } else {
            errorCode = null;
        }
        if (data != null) {
            dataCode = data.name;
        } else {
            dataCode = null;
        }
        this.errorData = errorData;
        this.data = data;
    }

    public ApiResult2(AuthResult2 source, String errorCode, String dataCode) {
        this.source = source;
        this.errorCode = errorCode;
        this.dataCode = dataCode;
        errorData = null;
        data = null;
    }
}
