/*
 * Turns a test-connection ServerResult into a ReceiptRequest for the listener. A SUCCESSFUL or
 * WITH_ERROR status stores any device id, reports the online-registration flag to analytics and
 * forwards the server data; any other status runs a background check that reports either no
 * internet or an unavailable server.
 */
package ixrarex.payment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumMap;
import java.util.Objects;

/**
 * Handles the server response to a connection test
 */
public class ResponseHandler2 implements Marker2 {
    public final ConnectivityChecker connectivity;
    public final UuidCallback listener;
    public final ModuleRegistry analytics;

    public ResponseHandler2(UuidCallback listener, ConnectivityChecker connectivity, ModuleRegistry analytics) {
        this.listener = listener;
        this.connectivity = connectivity;
        this.analytics = analytics;
    }

    public void handleResponse(ServerResult vpResult) {
        AuthResult2 responseStatus = vpResult.status;
        if (responseStatus == AuthResult2.SUCCESSFUL || responseStatus == AuthResult2.WITH_ERROR) {
            // An id of 0 leaves the stored id as it is; any other id is cached in DeviceIdStore
            // and committed to preferences under DEVICE_ID_KEY.
            if (vpResult.payload.getDeviceId() != 0) {
                DeviceIdStore deviceIdStore = DeviceIdStore.getInstance();
                Integer deviceId = vpResult.payload.getDeviceId();
                // Locking the store keeps the field update and the preference write together for
                // other code that synchronizes on the same instance.
                synchronized (deviceIdStore) {
                    if (deviceId != null) {
                        deviceIdStore.deviceId = deviceId;
                        ((PreferenceEditor) ((PreferenceStore2) deviceIdStore.storage)
                                .put(deviceId, "DEVICE_ID_KEY", Integer.class)).editor.commit();
                    }
                }
            }
            EnumMap<TransactionType5, Boolean> hashMap = new EnumMap<>(TransactionType5.class);
            hashMap.put(TransactionType5.ONLINE_REGISTRATION, vpResult.payload.isOnlineRegistration());
            analytics.events.report(hashMap, RightsSource.TEST_CONNECTION);
            listener.onEvent(new ReceiptRequest(vpResult.status, vpResult.message, vpResult.details, vpResult.payload.isOnlineRegistration(), vpResult.payload.getServerInfo()));

        } else {
            // The probe does network I/O, so it runs on a new thread, and the listener is called
            // from that thread, not the caller's.
            new Thread() {
                @Override
                public void run() {
                    // With checkConnectivity off, no probe is made and the result is always the
                    // server-unavailable error.
                    if (NetworkSettings.getInstance().checkConnectivity) {
                        Objects.requireNonNull((HttpConnectivityChecker) connectivity);
                        boolean reachable = false;
                        HttpURLConnection urlConnection = null;
                        try {
                            urlConnection = (HttpURLConnection) new URL("http://google.com").openConnection();
                            urlConnection.setConnectTimeout(5000);
                            urlConnection.connect();
                            // Only a 200 reply counts as reachable; any other code, a 5-second
                            // connect timeout or any IOException leaves reachable false.
                            if (urlConnection.getResponseCode() == 200) reachable = true;
                        } catch (IOException e) {
                        } finally {
                            if (urlConnection != null) urlConnection.disconnect();
                        }
                        if (!reachable) {
                            listener.onEvent(new ReceiptRequest(AuthResult2.WITH_ERROR, "Network is not available", null, ErrorReason.NO_INTERNET));
                            return;
                        }
                    }
                    listener.onEvent(new ReceiptRequest(AuthResult2.WITH_ERROR, "Server is temporary unavailable", null, ErrorReason.SERVER_UNAVAILABLE));
                }
            }.start();
        }
    }
}
