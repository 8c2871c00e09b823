package ixrarex.payment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Reads the kernel configuration's screen configuration text (a JSON object) into a
 * ScreenConfig. Text that is not a JSON object gives null, as a missing configuration does.
 */
public class ScreenConfigParser extends BaseMapper<String, ScreenConfig> {

    @Override
    public Object convert(Object value) {
        try {
            JsonElement element = JsonParser.parseString((String) value);
            return element.isJsonObject() ? new ScreenConfig(element.getAsJsonObject()) : null;
        } catch (RuntimeException e) {
            Log2.error(e);
            return null;
        }
    }
}
