package ixrarex.payment;

import com.google.gson.JsonObject;

/**
 * The reader's screen configuration as the kernel configuration carries it (a JSON object):
 * values stays as the server sent it, for the reader configuration to read.
 */
public class ScreenConfig {
    public final JsonObject values;

    public ScreenConfig(JsonObject values) {
        this.values = values;
    }
}
