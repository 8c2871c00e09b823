/*
 * Shared stateless function: casts its input to ResultInfo, converts it with a new
 * RequestConverter2, and returns the result as a TagValue.
 */
package ixrarex.payment;

public final class ResponseConverter4 implements ThrowingFunction {
    public static final ResponseConverter4 INSTANCE = new ResponseConverter4();

    @Override
    public final Object apply(Object o) {
        ResultInfo info = (ResultInfo) o;
        return (TagValue) new RequestConverter2().convert(info);
    }
}
