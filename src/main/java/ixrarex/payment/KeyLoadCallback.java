package ixrarex.payment;

import java.util.List;
import java.util.Objects;

/**
 * Handles the result of a terminal keys request. On success the navigator moves to its next step.
 * On any other result kind the callback's listener gets the error.
 */
public class KeyLoadCallback implements EventListener {
    public final PaymentMarker navigator;
    public final ResultCallback<Notification2> callback;

    public KeyLoadCallback(
            ResultCallback<Notification2> callback,
            PaymentMarker navigator
    ) {
        this.callback = callback;
        this.navigator = navigator;
    }

    @Override
    public void onEvent(Event event) {
        TerminalKeysRequest keysResponse = (TerminalKeysRequest) event;

        if (keysResponse.resultKind == AuthResult2.SUCCESSFUL) {
            // Converts each received key into a KeysLoadNotification. The list and the parsed
            // response code are only logged here.
            List<KeysLoadNotification> keysLoadNotifications = (List<KeysLoadNotification>) ((ReferencePipeline) ((ReferencePipeline) StreamFactory
                    .stream(SpliteratorFactory.fromCollection(keysResponse.keys), false))
                    .map(new KeyTypeConverter5()::convert))
                    .collect(CollectorFactory.toList());

            ResponseCode responseCode = ResponseCode.fromString(keysResponse.resultCode);
            Objects.requireNonNull(callback);
            Log2.log("onKeyLoaded: %s, description: %s, resultCode: %s", keysLoadNotifications, "", responseCode);
            ((PaymentNavigator) navigator).processNext();
        } else {
            // The error message and the parsed result code are passed on unchanged.
            callback.listener.onError(keysResponse.errorMessage, ResponseCode.fromString(keysResponse.resultCode));
        }
    }

    @Override
    public void onStatusChanged(int status) {
    }
}
