package ixrarex.payment;

/**
 * Wraps the presenter's ManualCardCallbacks in the ManualPaymentCallback the reader takes.
 */
public class ManualResponseMapper extends BaseMapper<ManualCardCallbacks, ManualPaymentCallback> {

    @Override
    public Object convert(Object value) {
        return new ManualPaymentCallback((ManualCardCallbacks) value);
    }
}
