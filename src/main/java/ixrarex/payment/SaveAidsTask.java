/*
 * Callable that validates a list of AIDs, saves it to the card context's AID storage, and returns
 * the controller's checkAny result for a SaveAidsCallback. Each failure returns Result3.failure
 * with an ErrorData that pairs a specific ErrorCode2 with LOAD_AID_ERROR.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public final class SaveAidsTask implements Callable {
	
	public final ValueHolder7 context;
	public final List aids;

	public SaveAidsTask(ValueHolder7 context, List aids) {
		this.context = context;
		this.aids = aids;
	}

	@Override
	public final Object call() {
		ValueHolder7 holder = this.context;
		List aidList = this.aids;
		PinEntryController controller = holder.controller;
		ErrorData error = null;
        // LOAD_AID_ERROR is the shared second code on every failure, and only the ErrorCode2 tells
        // the failures apart.
        ErrorCode5 er = ErrorCode5.LOAD_AID_ERROR;
		if (aidList != null) {
			Logger3 logger = controller.logger;
            logger.log(LogLevel.INFO, "saveAids size: %s", null, aidList.size());
            // Validator results are combined with BooleanReducer, starting from Boolean.TRUE. A
            // false outcome skips saving.
            boolean isSuccess =
                    controller.findFirstResult(
                            new AidsValidator(aidList), BooleanReducer.INSTANCE, Boolean.TRUE);

			if (isSuccess) {
				try {
					// The cast assumes the controller's card context is a DefaultConfigProvider.
					DefaultConfigProvider manager = (DefaultConfigProvider) controller.cardContext;
					manager.getAidStorage().saveAids(aidList);
				} catch (IOException e) {
					error = new ErrorData(ErrorCode2.AIDS_SAVING_ERROR, er);
					return Result3.failure(error);
				}
				  return controller.checkAny(new SaveAidsCallback(aidList));
			}
			// Reached only when validation returned false.
			error = new ErrorData(ErrorCode2.AIDS_VALIDATION_ERROR, er);
		} else {
			Logger3 logger = controller.logger;
            logger.log(LogLevel.ERROR, "aids = null", null);
            // A null list is logged as an error and returns AIDS_ABSENT_ERROR. An empty list is
            // not null, so it goes through validation instead.
            error = new ErrorData(ErrorCode2.AIDS_ABSENT_ERROR, er);
		}
		return Result3.failure(error);
	 }
}
