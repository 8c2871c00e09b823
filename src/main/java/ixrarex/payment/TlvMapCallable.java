/*
 * Produces the card's TLV data for the current session. call decrypts the tags, and on error logs
 * the code and type and returns a failure carrying a new ErrorData with the same values. On
 * success it wraps the decrypted map in a TlvDataHolder, stores it as state.cardReader and returns
 * it as the success value.
 */
package ixrarex.payment;

import java.util.Map;
import java.util.concurrent.Callable;

public final class TlvMapCallable implements Callable {

    public final ValueHolder7 owner;

    @Override
    public final Object call() {
        ValueHolder7 context = owner;
        PinEntryController args = context.controller;
        SessionState2 state = context.state;
        // The brand manager of the card's scheme decrypts the tags with the session's key.
        Result3 result = args.getBrandManagers().get(state.scheme).decryptTags(state.secretKey);
        ErrorData errorData = result.error;
        final Result3 setup;
        // Only the presence of an error decides the branch; result.value is not read on failure.
        if (errorData != null) {
            Logger3 logger = args.logger;
            logger.log(LogLevel.ERROR, "Obtaining TLV map error: %s %s", null, errorData.errorCode, errorData.errorType);
            setup = Result3.failure(new ErrorData(errorData.errorCode, errorData.errorType));
        }
        else {
            state.cardReader = new TlvDataHolder((Map) result.value);
            setup = Result3.success(state.cardReader);
        }
        return setup;
    }

    public TlvMapCallable(ValueHolder7 owner) {
        this.owner = owner;
    }
}
