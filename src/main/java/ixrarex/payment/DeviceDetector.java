/*
 * Identifies the terminal model by matching regular expressions against device properties. Each
 * model has a map from DeviceProperty to a regex. matchesAll fetches the device's values from a
 * new ProviderSupplier and requires every regex to match its whole value. detectDevice tries the
 * models in a fixed order and returns the first match, or UNKNOWN if none match, and
 * isSupportedDevice is true for any other result.
 */
package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class DeviceDetector {
    public static final Map<DeviceProperty, String> a90Patterns = new HashMap<DeviceProperty, String>() {{
        put(DeviceProperty.BRAND, "(?i).*(Vanstone|Aisino).*");
        put(DeviceProperty.MODEL, "(?i).*A90.*");
    }};

    public static final Map<DeviceProperty, String> a80Patterns = new HashMap<DeviceProperty, String>() {{
        put(DeviceProperty.DEVICE, "(?i).*a80.*");
        put(DeviceProperty.MODEL, "(?i).*A80.*");
    }};

    public static final Map<DeviceProperty, String> a75Patterns = new HashMap<DeviceProperty, String>() {{
        put(DeviceProperty.DEVICE, "(?i).*a75.*");
        put(DeviceProperty.MODEL, "(?i).*A75.*");
    }};

    public static final Map<DeviceProperty, String> a70Patterns = new HashMap<DeviceProperty, String>() {{
        // Unlike the other DEVICE patterns this one has no wildcards, so the device value must be
        // exactly A70 in any case: a70 matches, but a70s does not.
        put(DeviceProperty.DEVICE, "(?i)A70");
        put(DeviceProperty.MODEL, "(?i).*A70.*");
    }};

    public static final Map<DeviceProperty, String> wangPosPatterns = new HashMap<DeviceProperty, String>() {{
        put(DeviceProperty.BRAND, "(?i).*Android.*");
        put(DeviceProperty.MODEL, "(?i).*wpos.*");
    }};


    // Every pattern has to match the device's value for its property; a missing value fails the check
    public static boolean matchesAll(Map<DeviceProperty, String> patterns) {
        ProviderSupplier supplier = new ProviderSupplier();
        Map<DeviceProperty, String> actual = (Map<DeviceProperty, String>) supplier.get();
        if (patterns == null || actual == null) return false;

        // An empty pattern map never enters the loop and yields true.
        for (DeviceProperty property : patterns.keySet()) {
            String patternProp = patterns.get(property);
            String actProp = actual.get(property);
            // matches() tests the whole value, hence the leading and trailing .* in most patterns,
            // and (?i) makes them case-insensitive.
            if (patternProp == null || actProp == null || !Pattern.compile(patternProp).matcher(actProp).matches())
                return false;
        }
        return true;
    }

    public enum DeviceModel  {
        UNKNOWN,
        WANG_POS,
        AISINO_A90,
        AISINO_A80,
        AISINO_A75,
        AISINO_A70
    }

    public static DeviceModel detectDevice() {
        // Order matters here: a device that matches several pattern sets gets the first model
        // checked.
        if (matchesAll(wangPosPatterns))
            return DeviceModel.WANG_POS;

        if (matchesAll(a90Patterns))
            return DeviceModel.AISINO_A90;

        if (matchesAll(a80Patterns))
            return DeviceModel.AISINO_A80;

        if (matchesAll(a75Patterns))
            return DeviceModel.AISINO_A75;

        if (matchesAll(a70Patterns))
            return DeviceModel.AISINO_A70;

        return DeviceModel.UNKNOWN;
    }

    public static boolean isSupportedDevice() {
        return detectDevice() != DeviceModel.UNKNOWN;
    }
}
