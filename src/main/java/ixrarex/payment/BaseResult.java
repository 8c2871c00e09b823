package ixrarex.payment;

/**
 * The outcome of an operation: its status, and the data on success or the error on failure.
 */
public class BaseResult<SuccessData, ErrorData> {
    public final ResultStatus status;
    public final SuccessData data;
    public final ErrorData error;

    public BaseResult(ResultStatus status, SuccessData data, ErrorData error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    @Override
    public String toString() {
        return "Result{status=" + status + ", data=" + data + ", error=" + error + '}';
    }
}
