/*
 * Turns a failure into an error text and passes it to the callback. A StatusException yields the
 * string for its status code, and any other exception yields its message.
 */
package ixrarex.payment;

import java.util.Objects;

public final class FailureHandler implements FailureListener {
    public final ContextTag cardStore;
    public final ErrorTextCallback resultCallback;

    @Override
    public final void onFailure(final Exception exception) {
        final ContextTag cardStoreFragment = cardStore;
        final ErrorTextCallback resultCallbackWrapper = resultCallback;
        // cardStore is only null-checked; a null value throws NullPointerException before the
        // callback runs.
        Objects.requireNonNull(cardStoreFragment);
        final String message = exception instanceof StatusException ? ParcelUtils.getStatusCodeString(((StatusException) exception).status.statusCode) : exception.getMessage();
        resultCallbackWrapper.onError(message);
    }

    public FailureHandler(final ContextTag cardStoreFragment, final ErrorTextCallback resultCallbackWrapper) {
        cardStore = cardStoreFragment;
        resultCallback = resultCallbackWrapper;
    }
}
