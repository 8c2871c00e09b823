/*
 * Base for a completion source whose subscribers give a success action and an error consumer.
 * subscribe wraps both in a CompletableCallbackObserver, passes it to subscribeActual and returns
 * that observer as the Disposable.
 */
package ixrarex.payment;

public abstract class Observable3 {

    public abstract void subscribeActual(Emitter observer);

    public final Disposable subscribe(Action onSuccessCallback, ThrowingConsumer<? super Throwable> onErrorCallback) {
        CompletableCallbackObserver ls = new CompletableCallbackObserver(onErrorCallback, onSuccessCallback);
        try {
            subscribeActual(ls);
            return ls;
        } catch (NullPointerException e) {
            // A NullPointerException from subscribeActual is rethrown unchanged.
            throw e;
        } catch (Throwable e) {
            ErrorReporter.throwIfFatal(e);
            RxPlugins.onError(e);

            // the original exception is passed out as the cause of a NullPointerException
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }
}
