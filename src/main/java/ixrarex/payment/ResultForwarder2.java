package ixrarex.payment;

/**
 * Turns an ApiResult2 event into the module's completion result.
 */
public class ResultForwarder2 extends Adapter<ModuleContract> implements Handler2 {
    @Override
    public void onProgress(int progress) {
        // The module hears only the result.
    }

    @Override
    public void onResult(Event event) {
        // Any other Event type fails this cast with a ClassCastException.
        ApiResult2 result = (ApiResult2) event;
        view.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }


    public ResultForwarder2(ModuleContract module) {
        super(module);
    }
}
