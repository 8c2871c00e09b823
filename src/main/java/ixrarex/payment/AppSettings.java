/*
 * Holds the application context plus settings copied from an AppOptions value; with null options
 * every field except the context keeps its default, so collectionEnabled stays true and
 * dataCollectionEnabled stays null.
 */
package ixrarex.payment;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

public final class AppSettings {

    public final Context appContext;

    public long timestamp;

    public String appId;

    public String apiKey;

    public Boolean dataCollectionEnabled;

    public String projectId;

    public boolean collectionEnabled = true;

    public AppOptions options;

    public AppSettings(Context c, AppOptions options) {
        // Switching to the application context comes first, so a null c throws
        // NullPointerException here, and requireNonNull then rejects a null application context.
        c = c.getApplicationContext();
        this.appContext = Objects.requireNonNull(c, "null reference");
        if (options != null) {
            this.options = options;
            appId = options.appId;
            apiKey = options.apiKey;
            projectId = options.projectId;
            collectionEnabled = options.dataCollectionEnabled;
            timestamp = options.timestamp;
            Bundle metadata = options.metadata;
            if (metadata != null) {
                // dataCollectionEnabled is only set when the options carry a metadata bundle; a
                // bundle without the key reads as true.
                dataCollectionEnabled = metadata.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
