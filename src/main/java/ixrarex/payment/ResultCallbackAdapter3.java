package ixrarex.payment;

public class ResultCallbackAdapter3 extends Adapter<ReaderLoadListener> implements ResponseCallback2 {

    public ResultCallbackAdapter3(ReaderLoadListener callback) {
        super(callback);
    }

    @Override
    public void onEvent(SubmitRequest request) {
        // Any result other than SUCCESSFUL, null included, is reported as a load failure.
        if(request.result  ==  AuthResult2.SUCCESSFUL)
            view.onReadersLoaded(request.readers);
        else
            view.onCompleted(new Notification2<>(request.result, request.message, request.code));
    }

    /**
     * The progress code reaches the listener as its int result.
     */
    @Override
    public void onItemSelected(int id) {
        view.onResult(id);
    }
}
