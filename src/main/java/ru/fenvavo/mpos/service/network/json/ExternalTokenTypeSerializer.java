package ru.fenvavo.mpos.service.network.json;

import app.ixrarex.payment.ExternalToken;
import app.ixrarex.payment.NullElement;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.ValueSerializer;

import com.google.gson.internal.bind.TreeTypeAdapter;

import java.lang.reflect.Type;

//
// Сериализация поля ExternalToken.
//
public class ExternalTokenTypeSerializer implements ValueSerializer {
    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeExternalToken((ExternalToken) object, context);
    }

    /**
     * Writes the token's typeCode. A null token becomes JSON null.
     */
    public Serialized serializeExternalToken(ExternalToken object, SerializeContext context) {
        if(object ==null) return NullElement.INSTANCE;
        // The context must be a TreeTypeAdapter.b, or this cast throws.
        return ((TreeTypeAdapter.b) context).a(object.typeCode);

    }
}
