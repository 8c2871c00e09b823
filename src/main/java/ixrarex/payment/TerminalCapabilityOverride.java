/*
 * Optionally forces terminal capabilities for one specific pinPadModel value. applyToData stores
 * the caller's capabilities string and, when the override is enabled, writes a fixed value into
 * the data. applyToParams later puts the stored string into the parameter map, so applyToData must
 * run first for it to have anything to apply. The applyToParserData and applyToParameters methods
 * only delegate.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.ParserData;
import com.example.dmitry.roamlib.external.enums.Parameter;

import java.util.Map;

public class TerminalCapabilityOverride<T extends ParserData, U extends Parameter> {
    public boolean overrideEnabled = false;

    public String overrideCapabilities = null;

    public ParserData applyToData(T data, String terminalCapabilities, String pinPadModel) {
        // Stored even when the override is off, so applyToParams sees the latest value.
        overrideCapabilities = terminalCapabilities;
        // A null data object passes through and is returned unchanged.
        if (overrideEnabled && data != null && "4761730000000010FFFF".equals(pinPadModel)) {
            data.setTerminalCapabilities("E0B0C8");
        }

        return data;
    }

    public Map<U, Object> applyToParams(Map<U, Object> params, String pinPadModel) {
        if (overrideEnabled) {
            // Only a 6-character string is put, and only for the same pinPadModel; in every other
            // case params is left untouched.
            if (overrideCapabilities != null && overrideCapabilities.length() == 6 && "4761730000000010FFFF".equals(pinPadModel)) {
                // The unchecked cast lets the Parameter constant serve as a key of type U; the map
                // is changed in place and also returned.
                params.put((U) Parameter.TerminalCapabilities, overrideCapabilities);
            }
        }

        return params;
    }

    public ParserData applyToParserData(T data, String terminalCapabilities, String pinPadModel) { return applyToData(data, terminalCapabilities, pinPadModel); }

    public Map<U, Object> applyToParameters(Map<U, Object> params, String pinPadModel) { return applyToParams(params, pinPadModel); }
}
