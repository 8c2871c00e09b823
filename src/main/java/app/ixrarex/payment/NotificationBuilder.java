/*
 * Collects a notification's parts through chained setters, then build() passes them to the
 * platform Notification.Builder in one go. The small icon is read from the icon of the held
 * notification object, and color has no setter, so callers assign the field directly. Each build()
 * call makes a new Notification from the current field values.
 */
package app.ixrarex.payment;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

/**
 * Builds a notification: icon in notification.icon, title, body, sound and accent colour.
 */
public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * Set notification.icon before build(), since build() reads the small icon from it.
     */
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence body;
    public Uri sound;
    public int color;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setBody(CharSequence body) {
        this.body = body;
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(body)
                .setSound(sound)
                .setColor(color);
        // Notification channels exist only from Android O, so older devices and a null channel id
        // skip this call.
        if (channelId != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        return builder.build();
    }
}
