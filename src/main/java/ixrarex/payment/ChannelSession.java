/*
 * Drives the reader session held in source from TimedConnection's hooks: onStart closes it, and
 * onStop requests its device information and passes the serial number to the delegate. onMessage
 * restores defaultDelegate when none is set, then repeats that read. Results arrive through
 * anonymous callbacks that call back into this object.
 */
package ixrarex.payment;

import java.util.ArrayList;

/**
 * source must be a ValueHolder7 (the reader session), otherwise disconnecting (onStart) and
 * reading the serial number (onStop) throw ClassCastException.
 */
public class ChannelSession extends TimedConnection {
    public final EventMarker source;

    public ChannelSession(TerminalListener delegate, EventMarker source) {
        super(delegate);
        this.source = source;
    }

    @Override
    public void onStart() {
        // Both the error and the stop outcome of close lead to onReaderDisconnected, so a failed
        // close is handled as a disconnect.
        Stoppable bridge = new Stoppable() {
            @Override
            public void onError(ErrorData error) {
                ChannelSession.this.onReaderDisconnected();
            }

            @Override
            public void stop() {
                ChannelSession.this.onReaderDisconnected();
            }
        };
        ((ValueHolder7) source).close(bridge);
    }

    @Override
    public void onStop() {
        FallbackCallback bridge = new FallbackCallback() {
            @Override
            public void onResult(DeviceInformation event) {
                ArrayList<String> serials = new ArrayList<>();
                serials.add(event.serialNumber);
                // delegate is read when the result arrives, not when the request is made; if it is
                // null at that moment the serial number is dropped.
                TerminalListener listener = ChannelSession.this.delegate;
                if (listener != null) {
                    listener.onDevicesFound(serials);
                }
            }

            @Override
            public void onError(ErrorData error) {
                ChannelSession.this.onReaderError();
            }
        };
        ((ValueHolder7) source).requestDeviceInformation(bridge);
    }

    /**
     * Restores the default listener when none is set and reads the serial number again.
     */
    @Override
    public void onMessage(String type) {
        if (delegate == null) {
            delegate = defaultDelegate;
        }
        onStop();
    }
}
