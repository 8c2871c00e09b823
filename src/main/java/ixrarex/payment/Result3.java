package ixrarex.payment;

/**
 * A value or an error: success sets value and leaves error null, failure the reverse.
 */
public final class Result3<T> {
    public final T value;
    public final ErrorData error;

    public Result3(T value, ErrorData error) {
        this.value = value;
        this.error = error;
    }

    public static <T> Result3<T> success(T value) {
        return new Result3<>(value, null);
    }

    public static <T> Result3<T> failure(ErrorData error) {
        return new Result3<>(null, error);
    }
}
