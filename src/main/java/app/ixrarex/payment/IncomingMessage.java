package app.ixrarex.payment;

import android.os.Bundle;

import java.util.Map;

/**
 * A push message as delivered: its data bundle, with the notification part read from the
 * bundle's "gcm.notification." keys.
 */
public class IncomingMessage {

    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    public final Bundle data;
    /**
     * The string payload without the service's own keys; filled in on first use.
     */
    public Map<String, String> dataMap;
    public Notification notification;

    public IncomingMessage(Bundle data) {
        this.data = data;
    }

    /**
     * The notification part, or null when the message carries none: a part is there when any
     * "gcm.notification." key is (its click action alone too, which the service reads from it).
     */
    public Notification notification() {
        if (notification == null) {
            for (String key : data.keySet()) {
                if (key.startsWith("gcm.notification.")) {
                    notification = new Notification(data.getString("gcm.notification.title"), data.getString("gcm.notification.body"));
                    break;
                }
            }
        }
        return notification;
    }
}
