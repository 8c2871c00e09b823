/*
 * Serializes a ReaderModel2 as its code field, letting the context encode that code like any other
 * value.
 */
package ru.fenvavo.mpos.service.network.json;

import app.ixrarex.payment.NullElement;
import ixrarex.payment.ReaderModel2;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.ValueSerializer;

import java.lang.reflect.Type;

//
// Сериализация поля ReaderModel2.
//
public class CardReaderTypeSerializer implements ValueSerializer {
    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeCardReaderType((ReaderModel2) object, context);
    }

    public Serialized serializeCardReaderType(ReaderModel2 object, SerializeContext context) {
        // Null is written as JSON null before code is read, so an absent reader model does not
        // throw here.
        if(object==null) return NullElement.INSTANCE;
        return context.serialize(object.code);

    }
}
