/*
 * Ends an external-app request by returning a JSON result to the calling activity. The error
 * helpers build a ResultResponse and pass it to sendResponse, which serializes it. It then either
 * finishes at once or first runs startVerification, when settings ask for failed results to be
 * verified and a core client exists. Finishing sets RESULT_OK with the JSON extra, finishes the
 * activity and kills the process. A serialization failure is logged and reported as
 * LIBRARY_ERROR_4 through the same path.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalAppResultSender implements ActionCallback {

    public final ExternalApplicationActivity activity;
    public final ReportMarker config;

    public ExternalAppResultSender(ExternalApplicationActivity activity, ReportMarker config) {
        this.activity = activity;
        this.config = config;
    }

    public void sendError(final ErrorCode errorCode, final ErrorResponse4 additionalError) {
        sendResponse(new ResultResponse(new ResultData2(DialogUtils.createResultBuilder(errorCode, additionalError))));
    }

    public void sendGenericError() {
        sendResponse(new ResultResponse(new ResultData2(DialogUtils.createResultBuilder(ErrorCode.ERROR_1, null))));
    }

    /** Reports the operation as cancelled by the user, as DialogUtils.handleActivityResult reports a cancelled one. */
    public void onCancel() {
        sendError(ErrorCode.ERROR_1, new ErrorResponse4(27, "Операция отменена пользователем"));
    }

    public void sendResponse(ResultResponse response) {
        String result = null;
        try {
            final JsonSerializer serializer = new JsonSerializer();
            new JsonBuilder();
            // Null is rejected with IllegalArgumentException; only CauseException is caught below,
            // so this exception goes on to the caller.
            if (response == null) {
                throw new IllegalArgumentException("Null reference to object, which should have been serialized!");
            }
            try {
                result = serializer.serialize(response);
            } catch (Exception e) {
                // Wrapping the failure as CauseException sends it to the catch that reports
                // LIBRARY_ERROR_4.
                throw new CauseException(e);
            }
            Log2.debug("onResponse: %s", result);

            final NavigationRouter router = activity.getSessionApp().coreClient;
            // Only failed responses are verified, and only when the setting is on and a router
            // exists; for example, a failed response with no coreClient finishes directly.
            if (activity.getSessionApp().getSettings().verifyFailedResults && !response.isSuccess() && router != null) {
                startVerification(result, router);
            } else {
                finishWithResult(result);
            }
        } catch (CauseException e) {
            Log2.logThrowable(e);
            sendError(ErrorCode.LIBRARY_ERROR_4, null);
        }
    }

    public final void finishWithResult(final String result) {
        final Intent intent = new Intent();
        intent.putExtra("ru.fenvavo.ExternalApplication.ResultDataKey", result);
        // The result code is RESULT_OK even for errors; success or failure is carried only in the
        // JSON extra.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Ends this app's own process right after finishing, so code in the caller after this call
        // does not run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Returns a failed result whose error logs could not be sent in time, as it is. */
    public final void finishWithError(final String result) {
        finishWithResult(result);
    }

    public final void startVerification(final String response, final NavigationRouter router) {
        // The same flag and response go to three tasks: two on the crash report subscription and
        // one on a new thread.
        final AtomicBoolean isFinished = new AtomicBoolean(false);

        router.ensureInitialized();

        router.reportCrash()
                .subscribe(new OperationCallback(activity, new RequestTask3(this, isFinished, response),
                        new SingleRunTask(this, isFinished, response)));

        new Thread(new VerificationTask(this, isFinished, response)).start();
    }
}
