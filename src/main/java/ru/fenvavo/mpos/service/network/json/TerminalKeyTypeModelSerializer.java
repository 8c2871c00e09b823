/*
 * Serializes a TerminalKeyType as its value field through the context, writing JSON null when no
 * key type is set.
 */
package ru.fenvavo.mpos.service.network.json;

import app.ixrarex.payment.NullElement;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.TerminalKeyType;
import ixrarex.payment.ValueSerializer;

import java.lang.reflect.Type;

//
// Сериализация поля TerminalKeyType.
//
public class TerminalKeyTypeModelSerializer implements ValueSerializer {
    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeTerminalKey((TerminalKeyType) object, context);
    }

    public Serialized serializeTerminalKey(TerminalKeyType object, SerializeContext context) {
        if(object ==null) return NullElement.INSTANCE;
        // Only the value field is written, so two key types sharing a value serialize identically.
        return context.serialize(object.value);

    }
}
