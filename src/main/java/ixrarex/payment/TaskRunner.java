package ixrarex.payment;

/**
 * Runs a converter over a Result's data (ResponseMapper5 turns a loaded item list into the list
 * its consumer sends): a successful result gives a successful one with the converted data, any
 * other keeps its status and error and carries no data.
 */
public class TaskRunner<From, To> {
    public final Converter3<From, To> converter;

    public TaskRunner(Converter3<From, To> converter) {
        this.converter = converter;
    }

    public Result<To> run(Result<From> result) {
        if (result.status == ResultStatus.SUCCESS) {
            return Result.success(converter.apply(result.data));
        }
        return new Result<>(result.status, null, result.error);
    }
}
