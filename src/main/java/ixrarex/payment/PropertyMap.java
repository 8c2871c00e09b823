package ixrarex.payment;

import java.util.HashMap;

/**
 * System properties whose value shows a debuggable or insecure build: a getprop line naming a key
 * and its value marks the device as rooted.
 */
public final class PropertyMap extends HashMap<String, String> {
    public final RootDetector detector;

    public PropertyMap(RootDetector detector) {
        this.detector = detector;
        put("ro.debuggable", "1");
        put("ro.secure", "0");
    }
}
