/*
 * Converts a ResultInfo into a TagValue. rawParams goes through a new RequestParamsConverter and
 * must yield a TlvDataStore.Kind, while tag, value and extras pass through unchanged.
 */
package ixrarex.payment;

public class RequestConverter2 extends NullSafeConverter2 {
    public RequestConverter2() {
    }

    @Override
    public Object convertNonNull(Object object) {
        ResultInfo e = (ResultInfo) object;
        Object parser = new RequestParamsConverter();

        Object reqData = ((RequestParamsConverter) parser).convert(e.rawParams);
        return new TagValue((TlvDataStore.Kind) reqData, e.tag, e.value, e.extras);
    }
}
