/*
 * A BaseResult with ResultError as its error type; the factories pair SUCCESS with data and a null
 * error, and ERROR with an error and null data.
 */
package ixrarex.payment;

public class Result<SuccessData> extends BaseResult<SuccessData, ResultError> {

    public Result(ResultStatus status, SuccessData data, ResultError error) {
        super(status, data, error);
    }

    public static <SuccessData> Result<SuccessData> failure(ResultError error) {
        return new Result<>(ResultStatus.ERROR, null, error);
    }

    public static <SuccessData> Result<SuccessData> success(SuccessData data) {
        return new Result<>(ResultStatus.SUCCESS, data, null);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
