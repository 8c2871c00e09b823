package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners waiting for an activity's next result; ActivityContext.onActivityResult calls each
 * once and then forgets them all.
 */
public final class ActivityResultListeners {
    public final List<ActivityResultListener> listeners = new ArrayList<>();
}
