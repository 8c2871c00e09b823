package ixrarex.payment;

import android.os.Bundle;

/**
 * The options an app's measurement is started with (AppSettings copies them): the app's ids, its
 * data collection default, the start time and the app's metadata, if any.
 */
public class AppOptions {
    public final String appId;
    public final String apiKey;
    public final String projectId;
    public final boolean dataCollectionEnabled;
    public final long timestamp;
    public final Bundle metadata;

    public AppOptions(String appId, String apiKey, String projectId, boolean dataCollectionEnabled,
                      long timestamp, Bundle metadata) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.timestamp = timestamp;
        this.metadata = metadata;
    }
}
