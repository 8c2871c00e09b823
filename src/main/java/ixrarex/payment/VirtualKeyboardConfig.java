/*
 * Gson-mapped holder of virtual keyboard styles. The JSON key virtualKeyboardStylesMap is read
 * into a map from KeyboardStyleKey to per-style attribute maps.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class VirtualKeyboardConfig {
    @FieldSerialization
    @SerializedName("virtualKeyboardStylesMap")
    private Map<KeyboardStyleKey, Map<String, Object>> stylesMap;
}
