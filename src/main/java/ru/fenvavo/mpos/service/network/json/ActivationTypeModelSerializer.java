/*
 * Serializes a LoginType2 as its value field, handing that value back to the context for encoding.
 */
package ru.fenvavo.mpos.service.network.json;

import ixrarex.payment.LoginType2;
import app.ixrarex.payment.NullElement;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.ValueSerializer;

import java.lang.reflect.Type;

//
// Сериализация поля LoginType2.
//
public class ActivationTypeModelSerializer implements ValueSerializer {
    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeActivationType((LoginType2)object, context);
    }

    public Serialized serializeActivationType(LoginType2 object, SerializeContext context) {
        // A null LoginType2 becomes the shared JSON null element, so value is only read from a
        // non-null object.
        if(object==null) return NullElement.INSTANCE;
        return context.serialize(object.value);

    }
}
