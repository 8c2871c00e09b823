package ixrarex.payment;

import java.util.ArrayList;

/**
 * source must be a DefaultEventMarker, otherwise disconnect and readSerialNumber throw
 * ClassCastException.
 */
public class ChannelSession extends TimedConnection {
    public final EventMarker source;

    public ChannelSession(TerminalListener delegate, EventMarker source) {
        super(delegate);
        this.source = source;
    }

    /**
     * An error while closing is handled like a normal stop: both paths end in onStopped.
     */
    @Override
    public void disconnect() {
        Stoppable bridge = new Stoppable() {
            @Override
            public void onError(ErrorData error) {
                ChannelSession.this.onStopped();
            }

            @Override
            public void stop() {
                ChannelSession.this.onStopped();
            }
        };
        ((DefaultEventMarker) source).close(bridge);
    }

    @Override
    public void readSerialNumber() {
        // The single serial is delivered as a one-element list. If no delegate is set the result
        // is dropped, and errors go to onFailure.
        FallbackCallback bridge = new FallbackCallback() {
            @Override
            public void onResult(DeviceInformation event) {
                ArrayList<String> serials = new ArrayList<>();
                serials.add(event.serialNumber);
                TerminalListener listener = ChannelSession.this.delegate;
                if (listener != null) {
                    listener.onSerialNumbers(serials);
                }
            }

            @Override
            public void onError(ErrorData error) {
                ChannelSession.this.onFailure();
            }
        };
        ((DefaultEventMarker) source).requestDeviceInformation(bridge);
    }

    /**
     * Restores the default listener when none is set and continues.
     */
    @Override
    public void resume(String type) {
        if (delegate == null) {
            delegate = defaultDelegate;
        }
        proceed();
    }
}
