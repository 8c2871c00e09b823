package ixrarex.payment;

/**
 * Base of the callbacks given to RequestManager for one request: it holds the listener that the
 * outcome is passed on to, and each subclass turns the server's answer, error, exception or
 * progress into that listener's calls.
 */
public abstract class CallbackBase {

    public final Object listener;

    public CallbackBase(Object listener) {
        this.listener = listener;
    }

    /**
     * The server answered and accepted the request.
     */
    public abstract void onSuccess(NamedContract response);

    /**
     * The server answered with an error.
     */
    public abstract void onError(NamedContract response);

    /**
     * No answer: the request failed with an exception.
     */
    public abstract void onException(ExceptionResult result);

    /** Same as onException. */
    public void onFailure(ExceptionResult result) {
        onException(result);
    }

    public abstract void onProgress(int progress);
}
