/*
 * Maps an SdkError to an SdkErrorAdapter holding both this mapper and the error, and passes null
 * through unchanged.
 */
package ixrarex.payment;

public class NullableMapper implements Converter3 {
    @Override
    public Object map(Object source) {
        SdkError sdkError = (SdkError) source;
        return sdkError == null ? null : new SdkErrorAdapter(this, sdkError);
    }
}
