package ixrarex.payment;

import android.os.Bundle;

/**
 * One request sent to the remote service over a RequestConnection: its id, message code and data.
 * The answer, or the failure, settles completionSource once.
 *
 * @param <T> the type of the answer
 */
public abstract class IpcRequest<T> {
    public final int requestId;
    public final TaskResultHolder<T> completionSource = new TaskResultHolder<>();
    public final int what;
    public final Bundle data;

    public IpcRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public final void finish(T result) {
        completionSource.setResult(result);
    }

    public final void fail(CodedException2 error) {
        completionSource.setException(error);
    }

    /** True when the service sends no answer. */
    public abstract boolean isOneWay();

    /** Reads the service's answer and finishes (or fails) the request. */
    public abstract void handleResponse(Bundle response);

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + requestId + " oneWay=" + isOneWay() + "}";
    }
}
