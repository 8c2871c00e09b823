/*
 * Returns each Result unchanged. It adds the result's data, cast to CardAppProvider, to the shared
 * list only when its status is SUCCESS.
 */
package ixrarex.payment;

import java.util.List;

public final class SuccessCollector implements ThrowingFunction {

    public final List results;

    public SuccessCollector(List results) {
        this.results = results;
    }

    @Override
    public final Object apply(Object o) {
        Result result = (Result) o;
        if (result.status == ResultStatus.SUCCESS) {
            results.add((CardAppProvider) result.data);
        }
        return result;
    }
}
