/*
 * Maps each activity type to its handler. The typed getters cast the entry for one type: they
 * return null when none is registered and throw ClassCastException when the entry has another
 * type.
 */
package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

public class PaymentMethodRegistry {
    public final Map<ActivityType, Marker3> handlers = new HashMap<>();

    public DisposableHandle getExternalApplication() {
        return (DisposableHandle)this.handlers.get(ActivityType.EXTERNAL_APPLICATION);
    }

    public ProgressPanel getShowcase() {
        return (ProgressPanel)this.handlers.get(ActivityType.SHOWCASE);
    }

    public boolean hasHandler(ActivityType activityType) {
        return this.handlers.get(activityType) != null;
    }
}
