package ixrarex.payment.http;

import java.io.IOException;

import ixrarex.payment.RealCall;

/**
 * Hears a call's start, end or failure. NONE hears nothing; a client's eventListenerFactory gives
 * each call its listener. It stands in this package because EventListener in ixrarex.payment is a
 * request's outcome listener.
 */
public abstract class EventListener {
    public static final EventListener NONE = new EventListener() {
    };

    public void callStart(RealCall call) {
    }

    public void callEnd(RealCall call) {
    }

    public void callFailed(RealCall call, IOException error) {
    }

    public interface Factory {
        EventListener create(RealCall call);
    }
}
