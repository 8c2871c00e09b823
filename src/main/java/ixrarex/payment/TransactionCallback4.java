/*
 * Forwards transaction callbacks to the TransactionView held as listener, turning each into a
 * TransactionResult3. Success carries the result code and data, and an error also carries the
 * result string. An exception carries a code taken from its message and no data, and progress
 * passes straight through.
 */
package ixrarex.payment;

public class TransactionCallback4 extends CallbackBase {

    public TransactionCallback4(TransactionView view) {
        super(view);
    }

    @Override
    public void onSuccess(NamedContract contract) {
        TransactionResultData result = (TransactionResultData) contract;
        TransactionView view = (TransactionView) this.listener;
        view.showResult(
                new TransactionResult3(AuthResult2.SUCCESSFUL, result.getResultCode(), null, result)
        );
    }

    @Override
    public void onError(NamedContract contract) {
        TransactionResultData data = (TransactionResultData) contract;
        TransactionView view = (TransactionView) this.listener;
        view.showResult(
                new TransactionResult3(AuthResult2.WITH_ERROR, data.getResultCode(), data.getResultStr(), data)
        );
    }

    @Override
    public void onProgress(int progress) {
        ((TransactionView) listener).updateProgress(progress);
    }

    @Override
    public void onException(ExceptionResult exception) {
        ResponseCode error = ResponseCode.fromString(exception.getMessage());
        // A message that gives no ResponseCode, or gives UNKNOWN, yields a null code. Otherwise
        // the numeric code becomes decimal text, so code 5 becomes "5".
        String resultCode = error == null || error == ResponseCode.UNKNOWN ?
                null : Integer.toString(error.code);

        TransactionView view = (TransactionView) this.listener;
        view.showResult(
                new TransactionResult3(AuthResult2.WITH_EXCEPTION, resultCode, exception.getMessage(), null)
        );
    }
}
