/*
 * A RequestTask2 over string parameters that only forwards its constructor arguments.
 */
package ixrarex.payment;

public class StringListLoader extends RequestTask2<ParamsHolder2<String>> {
    public StringListLoader(ParamsHolder2<String>params, ReaderStyle style) {
        super(params, style);
    }
}
