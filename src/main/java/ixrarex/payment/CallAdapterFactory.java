package ixrarex.payment;

import java.lang.reflect.Type;

/**
 * Lets API methods return streams instead of calls: a {@link Single} or an {@link Observable} of
 * the body, or of the whole {@link ApiResult} when that is the type asked for. The call runs when
 * the stream is subscribed to; a response that is not successful ends a body stream with an
 * {@link HttpResponseException}, and disposing the stream cancels the call.
 */
public final class CallAdapterFactory {

    public static CallAdapterFactory create() {
        return new CallAdapterFactory();
    }

    public boolean handles(Type returnType) {
        Class<?> raw = HttpClient.rawType(returnType);
        return raw == Single.class || raw == Observable.class;
    }

    public Object adapt(Type returnType, final Call<Object> call) {
        final boolean wholeResult = HttpClient.rawType(HttpClient.parameterOf(returnType)) == ApiResult.class;
        if (HttpClient.rawType(returnType) == Single.class) {
            return new Single<Object>() {
                @Override
                public void subscribeActual(SingleObserver<? super Object> observer) {
                    CallDisposable disposable = new CallDisposable(call.cloneCall());
                    observer.onSubscribe(disposable);
                    Object value;
                    try {
                        value = disposable.result(wholeResult);
                    } catch (Throwable t) {
                        if (!disposable.disposed) {
                            observer.onError(t);
                        }
                        return;
                    }
                    if (!disposable.disposed) {
                        observer.onSuccess(value);
                    }
                }
            };
        }
        return new Observable<Object>() {
            @Override
            public void subscribeActual(Observer<? super Object> observer) {
                CallDisposable disposable = new CallDisposable(call.cloneCall());
                observer.onSubscribe(disposable);
                Object value;
                try {
                    value = disposable.result(wholeResult);
                } catch (Throwable t) {
                    if (!disposable.disposed) {
                        observer.onError(t);
                    }
                    return;
                }
                if (!disposable.disposed) {
                    observer.onNext(value);
                }
            }
        };
    }

    /** One run of the call; disposing it cancels the call. */
    public static final class CallDisposable implements Disposable {
        public final Call<Object> call;
        public volatile boolean disposed;

        public CallDisposable(Call<Object> call) {
            this.call = call;
        }

        /** The call's result, or its body when the result is successful. */
        public Object result(boolean wholeResult) throws Exception {
            ApiResult<Object> response = call.execute();
            if (wholeResult) {
                return response;
            }
            if (!response.isSuccessful()) {
                throw new HttpResponseException(response);
            }
            return response.body;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
