/*
 * Adapts a network call's callbacks to a CallbackBase. Failures become ExceptionResults, and
 * responses are converted by the Mapper and then routed by their success status.
 */
package ixrarex.payment;

public class KeysLoadCallback implements ApiCallback<ResponseBody> {
    public final Mapper converter;
    public final CallbackBase listener;

    public KeysLoadCallback(MultipartUploader multipartUploader, Mapper converter, CallbackBase listener) {
        this.converter = converter;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        String string = th.getMessage();
        ExceptionResult processError;
        // A null or empty message falls back to the constructor without a message text.
        if (string != null && !string.isEmpty()) {
            processError = new ExceptionResult(new Exception(th), string);
        } else {
            processError = new ExceptionResult(new Exception(th));
        }
        this.listener.onFailure(processError);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, ApiResult<ResponseBody> response) {
        // Conversion happens before the success check, so onSuccess and onError both receive the
        // mapped model.
        NamedContract errorModel = (NamedContract) this.converter.map(response);
        if (response.isSuccessful()) {
            this.listener.onSuccess(errorModel);
        } else {
            this.listener.onError(errorModel);
        }
    }
}
