/*
 * Base task whose subclasses supply canRun, prepare and execute. deliverResult logs the result's
 * text and forwards it to resultSubject, which must be set first, or a NullPointerException
 * follows.
 */
package ixrarex.payment;

public abstract class ResultTask<SuccessData>
        implements SuccessCallback<SuccessData> {
    public DisconnectHelper view;
    public ResultCallback2<Result<SuccessData>> resultSubject;

    public abstract boolean canRun();

    public abstract void prepare();

    public abstract void execute();

    public void deliverResult(Result<SuccessData> response) {
        Log2.debug(response.toString());
        this.resultSubject.onSuccess(response);
    }
}
