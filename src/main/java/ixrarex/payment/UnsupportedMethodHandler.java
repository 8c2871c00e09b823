/*
 * RemoteCallService whose fetch ignores the request and returns an ErrorSupplierObservable built
 * around a constant supplier of a new UnsupportedOperationException. Its submit only invokes the
 * request's callback.
 */
package ixrarex.payment;

public class UnsupportedMethodHandler implements RemoteCallService {
    public UnsupportedMethodHandler() {
    }

    @Override
    public Observable<Result2<RemoteResponse, RemoteError>> fetch(final RemoteRequest method) {
        UnsupportedOperationException t = new UnsupportedOperationException("UnsupportedMethod");
        FunctionHelpers.ConstantSupplier supplier = new FunctionHelpers.ConstantSupplier<>(t);
        return new ErrorSupplierObservable<>(supplier);
    }

    /**
     * submit casts request to CallbackRequest, so any other request type throws
     * ClassCastException.
     */
    @Override
    public void submit(SubmitCall request, MacDataHolder callback) {
        ((CallbackRequest) request).callback.invoke();
    }
}
