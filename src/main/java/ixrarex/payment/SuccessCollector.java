package ixrarex.payment;

import java.util.List;

public final class SuccessCollector implements ThrowingFunction {

    public final List results;

    public SuccessCollector(List results) {
        this.results = results;
    }

    /**
     * Adds only successful values to the list. Every input is returned unchanged.
     */
    @Override
    public final Object apply(Object o) {
        Result result = (ProviderResult) o;
        if (result.code == ResultCode2.SUCCESS) {
            results.add((CardAppProvider) result.value);
        }
        return result;
    }
}
