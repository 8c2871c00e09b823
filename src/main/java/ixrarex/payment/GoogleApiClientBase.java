/*
 * Declares an abstract API client that exposes its Looper and queues typed ApiCall objects, plus
 * listener interfaces for connection success, suspension and failure callbacks.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.Looper;

public abstract class GoogleApiClientBase {
    public abstract Looper getLooper();

    public abstract <A extends ApiDefinition.ClientMarker, R extends CallResult, T extends ApiCall<R, A>> T enqueue(T call);

    public interface OnConnectionFailedListener {
        void onConnectionFailed(StatusInfo result);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }
}
