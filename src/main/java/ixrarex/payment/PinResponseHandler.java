package ixrarex.payment;

/**
 * Turns the PIN entry service's converted answer (a TagValue) into the PinResult that
 * PinEntryController.mapPinResult reads. A failed call ends the stream with its error before this
 * step, so an answer that arrives here is a finished entry, and its value is the PIN data.
 */
public final class PinResponseHandler implements ThrowingFunction {
    public final PinEntryController controller;

    public PinResponseHandler(PinEntryController controller) {
        this.controller = controller;
    }

    @Override
    public final Object apply(Object o) {
        TagValue response = (TagValue) o;
        controller.logger.log(LogLevel.DEBUG, "PIN entry response: %s", null, new Object[]{ response.label });
        return new PinResult(PinResult.Status.SUCCESS, response.value);
    }
}
