package ixrarex.payment;

public class UnsupportedMethodHandler implements RemoteCallService {
    public UnsupportedMethodHandler() {
    }

    @Override
    public ObservableStream<Result2<RemoteResponse, RemoteError>> fetch(final RemoteMethod method) {
        UnsupportedOperationException t = new UnsupportedOperationException("UnsupportedMethod");
        FunctionHelpers.ConstantSupplier supplier = new FunctionHelpers.ConstantSupplier<>(t);
        return new ErrorSupplierObservable<>(supplier);
    }

    @Override
    public void submit(RemoteRequest request, RemoteCallback callback) {
        ((CallbackRequest) request).callback.invoke();
    }
}
