/*
 * Function that treats its input as a PinResult and maps it through the controller's mapPinResult,
 * supplying PinEntryException's constructor and the shared PinErrorMapper.
 */
package ixrarex.payment;

public final class FunctionAdapter implements ThrowingFunction {
    public final PinEntryController repository;

    public FunctionAdapter(final PinEntryController repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(final Object o) {
        return this.repository.mapPinResult((PinResult) o, PinEntryException::new, PinErrorMapper.INSTANCE);
    }
}
