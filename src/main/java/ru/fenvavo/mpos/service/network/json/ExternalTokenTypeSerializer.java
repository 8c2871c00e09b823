/*
 * Serializes a PaymentType through the context. serialize only casts the incoming object and
 * forwards it to serializeExternalToken, so an object of any other type fails with
 * ClassCastException.
 */
package ru.fenvavo.mpos.service.network.json;

import ixrarex.payment.PaymentType;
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
        return serializeExternalToken((PaymentType) object, context);
    }

    /**
     * Writes the token's code. A null token becomes JSON null.
     */
    public Serialized serializeExternalToken(PaymentType object, SerializeContext context) {
        if(object ==null) return NullElement.INSTANCE;
        return context.serialize(object.code);

    }
}
