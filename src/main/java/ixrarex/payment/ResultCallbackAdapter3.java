package ixrarex.payment;

public class ResultCallbackAdapter3 extends Adapter<ReaderLoadListener> implements ResponseCallback2 {

    public ResultCallbackAdapter3(ReaderLoadListener callback) {
        super(callback);
    }

    @Override
    public void onResponse(Event kindAction) {
        // The event must be a SubmitRequest. Any result other than SUCCESSFUL, null included, is
        // reported as a load failure.
        SubmitRequest request = (SubmitRequest) kindAction;
        if(request.result  ==  AuthResult2.SUCCESSFUL)
            view.onReadersLoaded(request.readers);
        else
            view.onLoadFailed(new Notification2<>(request.result, request.message, request.code));
    }
}
