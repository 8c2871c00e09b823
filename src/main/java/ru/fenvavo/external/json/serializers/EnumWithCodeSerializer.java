/*
 * Writes an enum constant as the code it gets from CodeSource, handing that code back to the
 * context to be encoded.
 */
package ru.fenvavo.external.json.serializers;

import ixrarex.payment.CodeSource;
import app.ixrarex.payment.NullElement;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.ValueSerializer;

import java.lang.reflect.Type;

public class EnumWithCodeSerializer<T extends Enum<T> & CodeSource<String>> implements ValueSerializer {

    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeEnum((Enum)object, context);
    }

    public Serialized serializeEnum(Enum object, SerializeContext context) {
        // A null constant becomes the shared JSON null element before getCode is reached.
        if(object==null) return NullElement.INSTANCE;
        return context.serialize(((CodeSource) object).getCode());
    }
}
