/*
 * Checks device properties against regular expressions supplied on demand; matches3 treats its
 * argument's values as patterns and the supplier's values as the text tested.
 */
package ixrarex.payment;

import java.util.Map;
import java.util.regex.Pattern;

public class PatternMapMatcher {
    public final Supplier2<Map<DeviceProperty, String>> expectedSupplier;

    public PatternMapMatcher(Supplier2<Map<DeviceProperty, String>> expectedSupplier) {
        this.expectedSupplier = expectedSupplier;
    }

    /**
     * Each key of actual needs a non-null pattern and value that fully match; an empty actual
     * gives true, a null map false. Example: "A.*" against "ABC" matches.
     */
    public boolean matches3(Map<DeviceProperty, String> actual) {
        Map<DeviceProperty, String> expected = expectedSupplier.get();
        if (actual == null || expected == null) {
            return false;
        }

        for (DeviceProperty key : actual.keySet()) {
            String patternString = actual.get(key);
            String valueString = expected.get(key);

            if (!(patternString != null && valueString != null && Pattern.compile(patternString).matcher(valueString).matches())) {
                return false;
            }
        }

        return true;
    }
}
