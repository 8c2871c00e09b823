/*
 * Callable that writes an INFO log entry, then returns the result of the pin entry controller's
 * checkBrandManagers call, given SessionController::observeOnline.
 */
package ixrarex.payment;

import java.util.concurrent.Callable;

public final class ClearPublicKeysTask implements Callable {

    public final ValueHolder7 owner;

    public ClearPublicKeysTask(ValueHolder7 owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        PinEntryController owner = this.owner.pinEntryController;
        owner.logger.log(
                LogLevel.INFO,
                "clearPublicKeys",
                null,
                new Object[0]
        );
        return owner.checkBrandManagers(SessionController::observeOnline);
    }
}
