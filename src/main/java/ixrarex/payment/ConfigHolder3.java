/*
 * Holds a replaceable map of configuration entries keyed by name.
 */
package ixrarex.payment;

import java.util.Map;

public class ConfigHolder3 {
    public Map<String, ConfigEntry> entries;

    public ConfigHolder3(final Map<String, ConfigEntry> entries) {
        this.entries = entries;
    }
}
