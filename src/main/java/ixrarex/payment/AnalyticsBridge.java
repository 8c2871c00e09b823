/*
 * Forwards analytics calls to an AnalyticsService by wrapping each one in a task and queuing it on
 * the service's executor. Calls with no result, such as logging, setting properties and
 * registering a listener, return as soon as the task is queued. Calls that need a value give the
 * task a BlockingResultReceiver and wait on it with a timeout, then substitute a default when no
 * usable value comes back. The timeout arguments differ per call: 50 for the GMP app id, 500 for
 * the screen, id and time lookups, 5000 for the property queries and 10000 for the property limit.
 */
package ixrarex.payment;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class AnalyticsBridge implements AnalyticsClient {

    /**
     * Each method copies this into a local and checks it, so a null service fails with
     * NullPointerException before any task is queued.
     */
    public final AnalyticsService client;

    public AnalyticsBridge(AnalyticsService client) {
        this.client = client;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        service.executor.execute(new LogEventTask(service, null, origin, name, params, true, true));
    }

    @Override
    public void clearConditionalUserProperty(String origin, String name, Bundle params) {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        service.executor.execute(new ClearConditionalUserPropertyTask(service, origin, name, params));
    }

    @Override
    public void setUserProperty(String category, String key, Object value) {
        AnalyticsService service = client;
        Objects.requireNonNull(service);

        service.executor.execute(new SetUserPropertyTask(service, category, key, value, true));
    }

    @Override
    public String getCurrentScreenClass() {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        // The caller's thread blocks on this receiver until the task answers or the 500 timeout
        // passes.
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.executor.execute(new GetAppIdOriginTask(service, receiver));

        return receiver.getString(500L);
    }

    @Override
    public String getAppInstanceId() {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.executor.execute(new GetAppInstanceIdTask(service, receiver));

        return receiver.getString(500L);
    }


    @Override
    public String getGmpAppId() {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.executor.execute(new GetGmpAppIdTask(service, receiver));

        // The wait here is a tenth of the 500 used by the other string lookups, so this call gives
        // up sooner on a slow service.
        return receiver.getString(50L);
    }

    @Override
    public String getCurrentScreenName() {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.executor.execute(new GetCurrentScreenNameTask(service, receiver));

        return receiver.getString(500L);
    }

    @Override
    public long getCurrentTimeMillis() {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.executor.execute(new GetCurrentTimeMillisTask(service, receiver));

        // A null from unwrap, whatever its cause, sends the call to the fallback below.
        Long time = BlockingResultReceiver.unwrap(receiver.getBundle(500L), Long.class);
        if (time == null) {
            // Fall back to a locally generated value when the service does not answer in time
            long nanoTime = System.nanoTime();
            // The cast and null check only require a clock to be set; the clock is not read to
            // build the value.
            Objects.requireNonNull((Clock) service.clock);
            // The fallback is a random long seeded with nanoTime XOR currentTimeMillis, plus the
            // service counter after its increment, so successive fallbacks add 1, 2, 3 and so on;
            // the sum wraps on long overflow and is not a clock reading.
            return new Random(nanoTime ^ System.currentTimeMillis()).nextLong() + ++service.counter;
        }
        return time;
    }

    @Override
    public Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.executor.execute(new GetUserPropertiesTask(service, origin, name, includeInternal, receiver));

        Bundle bundle = receiver.getBundle(5000L);
        // A null or empty bundle returns an immutable empty map, so callers must not add to it.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        Map<String, Object> properties = new HashMap<>(bundle.size());
        // Example: a bundle {a=5L, b=true, c="x", d=2} gives {a=5L, c="x"}, since the Boolean and
        // Integer values are dropped.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only simple value types are passed on
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                properties.put(key, value);
            }
        }
        return properties;
    }

    @Override
    public List<Bundle> getConditionalUserProperties(String origin, String name) {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.executor.execute(new GetConditionalUserPropertiesTask(service, origin, name, receiver));
        List list = BlockingResultReceiver.unwrap(receiver.getBundle(5000L), List.class);
        // A null result becomes an immutable empty list; otherwise the unwrapped list is returned
        // as it is.
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }

    @Override
    public void setConditionalUserProperty(Bundle bundle) {
        AnalyticsService service = client;
        Objects.requireNonNull(service);

        service.executor.execute(new SetConditionalUserPropertyTask(service, bundle));
    }

    @Override
    public int getMaxUserProperties(String origin) {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.executor.execute(new GetMaxUserPropertiesTask(service, origin, receiver));

        Integer max = BlockingResultReceiver.unwrap(receiver.getBundle(10000L), Integer.class);
        // With no Integer answer within the wait, the limit defaults to 25.
        if (max == null) {
            return 25;
        }
        return max;
    }

    @Override
    public void setDataCollectionEnabled(String value) {
        AnalyticsService service = client;
        Objects.requireNonNull(service);

        service.executor.execute(new SetDataCollectionEnabledTask(service, value));
    }

    @Override
    public void setUserIdOrigin(String userId) {
        AnalyticsService service = client;
        Objects.requireNonNull(service);

        service.executor.execute(new SetUserIdOriginTask(service, userId));
    }

    @Override
    public void registerListener(AnalyticsEventListener listener) {
        AnalyticsService service = client;
        Objects.requireNonNull(service);
        // Checking the listener here makes a null listener fail on the caller's thread instead of
        // inside the queued task.
        Objects.requireNonNull(listener, "null reference");
        service.executor.execute(new RegisterListenerTask(service, listener));
    }
}
