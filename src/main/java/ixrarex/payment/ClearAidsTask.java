/*
 * Clears the AID storage of the session's PinEntryController after logging at INFO, then returns
 * the result of checkBrandManagers with SessionController::observeAuthorized; an IOException while
 * clearing becomes a failure Result3 carrying both CLEAR_AIDS_ERROR codes.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ClearAidsTask implements Callable {
    public final ValueHolder7 session;

    @Override
    public Object call() {
        PinEntryController controller = this.session.pinEntryController;
        controller.logger.log(LogLevel.INFO, "clearAids", null, new Object[0]);
        try {
            ((DefaultConfigProvider) controller.cardContext).getAidStorage().clear();
            return controller.checkBrandManagers(SessionController::observeAuthorized);
        } catch (IOException e) {
            return Result3.failure(new ErrorData(ErrorCode2.CLEAR_AIDS_ERROR, ErrorCode5.CLEAR_AIDS_ERROR));
        }
    }

    public ClearAidsTask(ValueHolder7 param) {
        this.session = param;
    }
}
