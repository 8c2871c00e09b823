/*
 * Decides whether the running device is one of a fixed set of terminal models by matching device
 * properties against regular expressions. Each pattern table maps a property to a case-insensitive
 * regex. matchesAll fetches the current property map from ProviderSupplier and requires every
 * entry of a table to match, and isKnownDevice tries the tables in turn. supportedModels is a
 * separate list of reader models, and nothing in this class links it to the tables.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class DeviceMatcher {

    public static final HashMap<DeviceProperty, String> aisinoA90Patterns = new HashMap<DeviceProperty, String>() {
        {
            put(DeviceProperty.BRAND, "(?i).*(Vanstone|Aisino).*");
            put(DeviceProperty.MODEL, "(?i).*A90.*");
        }
    };

    public static final HashMap<DeviceProperty, String> a80Patterns = new HashMap<DeviceProperty, String>() {
        {
            put(DeviceProperty.DEVICE, "(?i).*a80.*");
            put(DeviceProperty.MODEL, "(?i).*A80.*");
        }
    };

    public static final HashMap<DeviceProperty, String> a75Patterns = new HashMap<DeviceProperty, String>() {
        {
            put(DeviceProperty.DEVICE, "(?i).*a75.*");
            put(DeviceProperty.MODEL, "(?i).*A75.*");
        }
    };

    public static final HashMap<DeviceProperty, String> a70Patterns = new HashMap<DeviceProperty, String>() {
        {
            // Unlike the other DEVICE patterns, this one has no wildcards, so the whole device
            // value must be A70 in any letter case; a device value of a70x fails here.
            put(DeviceProperty.DEVICE, "(?i)A70");
            put(DeviceProperty.MODEL, "(?i).*A70.*");
        }
    };

    public static final HashMap<DeviceProperty, String> wposPatterns = new HashMap<DeviceProperty, String>() {
        {
            put(DeviceProperty.BRAND, "(?i).*Android.*");
            put(DeviceProperty.MODEL, "(?i).*wpos.*");
        }
    };

    /**
     * Returns false when either map is null or when a table property is missing from the device
     * map. An empty table with a non-null device map returns true, because the loop never rejects
     * anything. The patterns are compiled again on every call.
     */
    public static boolean matchesAll(HashMap<DeviceProperty, String> deviceInfoPairs) {
        Map deviceProperties = (Map) new ProviderSupplier().get();
        if (deviceInfoPairs != null && deviceProperties != null) {
            for (DeviceProperty key : deviceInfoPairs.keySet()) {
                String keyPattern = deviceInfoPairs.get(key),
                    deviceProperty = (String) deviceProperties.get(key);
                // matches() needs the whole value to fit, which is why most patterns have .* on
                // both sides; for example, a brand of "Aisino Tech" fits .*(Vanstone|Aisino).*.
                if (keyPattern == null || deviceProperty == null || !Pattern.compile(keyPattern).matcher(deviceProperty).matches()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Stops at the first table that matches, and each matchesAll call fetches the property map
     * again. Because the result is a plain boolean, the order only changes how much work is done.
     */
    public static boolean isKnownDevice() {
        return matchesAll(wposPatterns) || matchesAll(aisinoA90Patterns)
            || matchesAll(a80Patterns) || matchesAll(a75Patterns) || matchesAll(a70Patterns);
    }

    public static final List<ReaderModel> supportedModels = new ArrayList<ReaderModel>() {
        {
            add(ReaderModel.WANG_POS);
            add(ReaderModel.AISINO_A90);
            add(ReaderModel.AISINO_A80);
            add(ReaderModel.AISINO_A75);
            add(ReaderModel.AISINO_A70);
        }
    };
}
