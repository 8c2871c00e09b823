package ixrarex.payment;

import com.google.gson.Gson;

import ru.fenvavo.external.json.IgnoreRootGsonTypeFactory;
import ru.fenvavo.external.json.serializers.EnumWithCodeSerializer;

public class JsonMapper {
    public final Gson gson;

    public JsonMapper() {
        JsonBuilder gsonBuilder = new JsonBuilder();
        gsonBuilder.applyDefaults();
        gsonBuilder.factories.add(new IgnoreRootGsonTypeFactory());
        // Each listed enum is written and read through EnumWithCodeSerializer. An enum left off
        // this list does not get that adapter.
        for (Class<?> enumClass : new Class[]{
                OperationType3.class,
                ProductType2.class,
                TransactionType6.class,
                PaymentInstrument.class,
                PaymentErrorCode.class
        }) {
            gsonBuilder.registerTypeAdapter(
                    enumClass,
                    new EnumWithCodeSerializer<>()
            );
        }
        this.gson = gsonBuilder.create();
    }
}
