package ru.fenvavo.mpos.service.network.json;

import app.ixrarex.payment.NullElement;
import ixrarex.payment.ReaderModel2;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.ValueSerializer;

import com.google.gson.internal.bind.TreeTypeAdapter;

import java.lang.reflect.Type;

//
// Сериализация поля ReaderModel2.
//
public class CardReaderTypeSerializer implements ValueSerializer {
    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeCardReaderType((ReaderModel2) object, context);
    }

    /**
     * Writes the reader model's code field. A null model becomes JSON null.
     */
    public Serialized serializeCardReaderType(ReaderModel2 object, SerializeContext context) {
        if(object==null) return NullElement.INSTANCE;
        // The context must be a TreeTypeAdapter.b, or this cast throws.
        return ((TreeTypeAdapter.b) context).a(object.code);

    }
}
