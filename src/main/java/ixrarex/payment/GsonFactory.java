/*
 * Builds one shared Gson at construction: defaults first, then a code-based deserializer with a
 * default for each of five enum types, and a custom Boolean deserializer.
 */
package ixrarex.payment;

import com.google.gson.Gson;

import ru.fenvavo.external.json.deserializers.BooleanDeserializer;
import ru.fenvavo.external.json.deserializers.EnumWithCodeAndDefaultDeserializer;

public class GsonFactory {
    public final Gson gson;
    public GsonFactory() {
        JsonBuilder builder = new JsonBuilder();
        builder.applyDefaults();
        Class[] types = new Class[]{OperationType3.class, ProductType2.class, TransactionType6.class, PaymentInstrument.class, PaymentErrorCode.class};
        // Another enum gets the same decoding only by being added to this array.
        for (Class type : types) {
            builder.registerTypeAdapter(type, new EnumWithCodeAndDefaultDeserializer<>(type));
        }
        builder.registerTypeAdapter(Boolean.class, new BooleanDeserializer());
        gson = builder.create();
    }

}
