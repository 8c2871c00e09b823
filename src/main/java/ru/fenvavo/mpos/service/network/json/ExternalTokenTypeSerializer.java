package ru.fenvavo.mpos.service.network.json;

import ixrarex.payment.ExternalTokenType;
import app.ixrarex.payment.NullElement;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.ValueSerializer;

import java.lang.reflect.Type;

//
// Сериализация поля ExternalTokenType.
//
public class ExternalTokenTypeSerializer implements ValueSerializer {
    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeExternalToken((ExternalTokenType) object, context);
    }

    /**
     * Writes the token's typeCode. A null token becomes JSON null.
     */
    public Serialized serializeExternalToken(ExternalTokenType object, SerializeContext context) {
        if(object ==null) return NullElement.INSTANCE;
        return context.serialize(object.typeCode);

    }
}
