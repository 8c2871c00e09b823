/*
 * Turns each DialogCallback event into a single BaseRequest passed to resultSink. A confirm
 * becomes SUCCESSFUL, a cancel or a message becomes WITH_EXCEPTION, and an error result becomes
 * WITH_ERROR with the error's message and code. The third argument is null in every case.
 */
package ixrarex.payment;

public class ResultCallbackAdapter implements DialogCallback {
    public final ResultEmitter<BaseRequest<ResultPayload>> resultSink;

    public ResultCallbackAdapter(ResultEmitter<BaseRequest<ResultPayload>> resultSink) {
        this.resultSink = resultSink;
    }

    @Override
    public void onCancel() {
        // A cancel carries no message, so a receiver can tell it from onMessage only by the null
        // second argument.
        this.resultSink.onResult(
                new BaseRequest<>(
                        AuthResult2.WITH_EXCEPTION,
                        null,
                        null,
                        null
                )
        );
    }

    @Override
    public void onConfirm() {
        this.resultSink.onResult(
                new BaseRequest<>(
                        AuthResult2.SUCCESSFUL,
                        null,
                        null,
                        null
                )
        );
    }

    @Override
    public void onResult(ErrorInfo info) {
        // info must not be null. Its message goes in the second slot and its code in the fourth.
        this.resultSink.onResult(
                new BaseRequest<>(
                        AuthResult2.WITH_ERROR,
                        info.message,
                        null,
                        info.code
                )
        );
    }

    @Override
    public void onMessage(String errorMessage) {
        this.resultSink.onResult(
                new BaseRequest<>(
                        AuthResult2.WITH_EXCEPTION,
                        errorMessage,
                        null,
                        null
                )
        );
    }
}
