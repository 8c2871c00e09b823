/*
 * Adapts a GoogleApiClientBase connection-failure listener to ClientBase.FailureListener by
 * passing each failure's StatusInfo straight to onConnectionFailed.
 */
package ixrarex.payment;

public final class ForwardingEventListener implements ClientBase.FailureListener {
    public final GoogleApiClientBase.OnConnectionFailedListener delegate;

    public ForwardingEventListener(GoogleApiClientBase.OnConnectionFailedListener target) {
        this.delegate = target;
    }

    @Override
    public final void onFailure(StatusInfo info) {
        delegate.onConnectionFailed(info);
    }
}
