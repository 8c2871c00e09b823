package ixrarex.payment;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Builds the Gson of the SDK core's JsonSerializer (requests and server answers): the JSON adapters
 * by class that the running RequestManager's client configuration carries (ClientConfig.serializers
 * and deserializers, built in AppContext.initSdk), on gson's defaults. Before initSdk there are none.
 */
public final class GsonConfigBuilder {

    public Gson create() {
        JsonBuilder builder = new JsonBuilder();
        RequestManager manager = RequestManager.instance;
        if (manager != null) {
            register(builder, manager.config.serializers);
            register(builder, manager.config.deserializers);
        }
        return builder.create();
    }

    /** A class the configuration has no adapter for (a null entry) keeps gson's own. */
    private static void register(JsonBuilder builder, Map adapters) {
        for (Object item : adapters.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (entry.getValue() != null) {
                builder.registerTypeAdapter((Type) entry.getKey(), entry.getValue());
            }
        }
    }
}
