/*
 * Declares the analytics operations the app relies on: the clock and app identifiers, the current
 * screen, conditional and plain user properties, data-collection control, event logging with an
 * origin and Bundle parameters, and listener registration. Each implementation decides how these
 * calls behave.
 */
package ixrarex.payment;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsClient {
    long getCurrentTimeMillis();

    String getAppInstanceId();

    String getGmpAppId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    int getMaxUserProperties(String origin);

    void setConditionalUserProperty(Bundle params);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    List<Bundle> getConditionalUserProperties(String origin, String prefix);

    void setDataCollectionEnabled(String value);

    Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal);

    void setUserProperty(String origin, String name, Object value);

    void setUserIdOrigin(String origin);

    void logEvent(String origin, String name, Bundle params);

    void registerListener(AnalyticsEventListener listener);
}
