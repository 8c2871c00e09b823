/*
 * Handles the terminal-keys event. On a successful result it converts and logs the received keys
 * with the parsed response code, then moves the navigator to its next step. On any other result it
 * passes the data code and parsed response code to the reporter's listener as an error. Status
 * changes are ignored.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;

public class KeyLoadCallback implements EventListener {
    public final PaymentMarker navigator;
    public final KeyLoadReporter callback;

    public KeyLoadCallback(
            KeyLoadReporter callback,
            PaymentMarker navigator
    ) {
        this.callback = callback;
        this.navigator = navigator;
    }

    @Override
    public void onEvent(Event event) {
        // The cast assumes every event delivered here is a TerminalKeysRequest; any other type
        // throws ClassCastException.
        TerminalKeysRequest keysResponse = (TerminalKeysRequest) event;

        // Only the SUCCESSFUL result takes this path; every other source value is handled as an
        // error below.
        if (keysResponse.source == AuthResult2.SUCCESSFUL) {
            // Converts each received key into its domain key type. The list and the parsed
            // response code are only logged here.
            List<LocalKeyType> keysLoadNotifications = (List<LocalKeyType>) ((ReferencePipeline) ((ReferencePipeline) RxPlugins
                    .streamOf(keysResponse.keys))
                    .map(new KeyTypeConverter5()::map))
                    .collect(CollectorFactory.toList());

            ResponseCode responseCode = ResponseCode.fromString(keysResponse.errorCode);
            // Throws if no reporter was supplied, before the log line and the navigator step run.
            Objects.requireNonNull(callback);
            Log2.log("onKeyLoaded: %s, description: %s, resultCode: %s", keysLoadNotifications, "", responseCode);
            ((InterfaceManager) navigator).processNext();
        } else {
            // The error path uses the reporter's listener and does not advance the navigator.
            callback.listener.onError(keysResponse.dataCode, ResponseCode.fromString(keysResponse.errorCode));
        }
    }

    @Override
    public void onStatusChanged(int status) {
    }
}
