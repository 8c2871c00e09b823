/*
 * Turns the callbacks of a users request into ItemListRequest results for a ResultListener2.
 * Success and error carry the UsersResponse and its result code, and error adds its result string.
 * Exception carries only the message and a parsed code, and progress passes the status through.
 */
package ixrarex.payment;

public class TransactionCallback3 extends CallbackBase {

    public TransactionCallback3(ResultListener2 resultListener) {
        super(resultListener);
    }

    @Override
    public void onSuccess(NamedContract response) {
        // The response must be a UsersResponse, or this cast throws.
        UsersResponse usersResponse = (UsersResponse) response;
        ((ResultListener2) listener).onResult(new ItemListRequest(AuthResult2.SUCCESSFUL, usersResponse.getResultCode(), null, usersResponse));
    }

    @Override
    public void onError(NamedContract response) {
        UsersResponse usersResponse = (UsersResponse) response;
        ((ResultListener2) listener).onResult(new ItemListRequest(AuthResult2.WITH_ERROR, usersResponse.getResultCode(), usersResponse.getResultStr(), usersResponse));
    }

    @Override
    public void onException(ExceptionResult exceptionResponse) {
        // The code is the matched ResponseCode's numeric code as a string, or null when the
        // message matches none or matches UNKNOWN.
        ResponseCode fromString = ResponseCode.fromString(exceptionResponse.getMessage());
        ((ResultListener2) listener).onResult(new ItemListRequest(AuthResult2.WITH_EXCEPTION, fromString == null || fromString == ResponseCode.UNKNOWN ? null : Integer.toString(fromString.code), exceptionResponse.getMessage(), null));
    }

    @Override
    public void onProgress(int status) {
        ((ResultListener2) listener).onStatus(status);
    }
}
