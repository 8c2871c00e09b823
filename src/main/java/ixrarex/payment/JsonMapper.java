/*
 * Wraps a Gson built from JsonBuilder defaults plus a root-ignoring type adapter factory and
 * code-based serialization for five enum types. getInstance lazily creates one shared mapper, but
 * callers may also construct their own. fromJson passes the TypeToken's full type, so generic
 * targets such as lists keep their element type.
 */
package ixrarex.payment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ru.fenvavo.external.json.IgnoreRootGsonTypeFactory;
import ru.fenvavo.external.json.serializers.EnumWithCodeSerializer;

public class JsonMapper {
    private static JsonMapper instance;

    public final Gson gson;

    /** One mapper shared by the callers that do not build their own. */
    public static synchronized JsonMapper getInstance() {
        // The method is synchronized, so concurrent first calls still create only one mapper.
        if (instance == null) {
            instance = new JsonMapper();
        }
        return instance;
    }

    public <T> T fromJson(String json, TypeToken<T> type) {
        return gson.fromJson(json, type.getType());
    }

    public JsonMapper() {
        JsonBuilder gsonBuilder = new JsonBuilder();
        gsonBuilder.applyDefaults();
        // The factory is added after applyDefaults, so it joins whatever factories the defaults
        // already set up.
        gsonBuilder.factories.add(new IgnoreRootGsonTypeFactory());
        for (Class<?> enumClass : new Class[]{
                OperationType3.class,
                ProductType2.class,
                TransactionType6.class,
                PaymentInstrument.class,
                PaymentErrorCode.class
        }) {
            // Each enum class gets its own serializer instance. Enums that are not in this list
            // use the builder's default handling.
            gsonBuilder.registerTypeAdapter(
                    enumClass,
                    new EnumWithCodeSerializer<>()
            );
        }
        this.gson = gsonBuilder.create();
    }
}
