package ru.fenvavo.mpos.service.network.json;

import app.ixrarex.payment.NullElement;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import app.ixrarex.payment.TerminalKey;
import ixrarex.payment.ValueSerializer;

import com.google.gson.internal.bind.TreeTypeAdapter;

import java.lang.reflect.Type;

//
// Сериализация поля TerminalKey.
//
public class TerminalKeyTypeModelSerializer implements ValueSerializer {
    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeTerminalKey((TerminalKey) object, context);
    }

    /**
     * Writes the key's value field. A null key becomes JSON null.
     */
    public Serialized serializeTerminalKey(TerminalKey object, SerializeContext context) {
        if(object ==null) return NullElement.INSTANCE;
        // The context must be a TreeTypeAdapter.b, or this cast throws.
        return ((TreeTypeAdapter.b) context).a(object.value);

    }
}
