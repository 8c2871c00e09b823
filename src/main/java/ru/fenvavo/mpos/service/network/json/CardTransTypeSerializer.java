package ru.fenvavo.mpos.service.network.json;

import app.ixrarex.payment.CardTransaction;
import app.ixrarex.payment.CardTransConverter;
import app.ixrarex.payment.NullElement;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.ValueSerializer;

import com.google.gson.internal.bind.TreeTypeAdapter;

import java.lang.reflect.Type;

//
// Сериализация поля CardTransaction.
//
public class CardTransTypeSerializer implements ValueSerializer {

    /**
     * One converter instance serves every call on this serializer.
     */
    public final CardTransConverter converter = new CardTransConverter();

    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeCardTrans((CardTransaction) object, context);
    }

    /**
     * Writes the converted form of the transaction. A null transaction becomes JSON null.
     */
    public Serialized serializeCardTrans(CardTransaction object, SerializeContext context) {
        if(object==null) return NullElement.INSTANCE;
        // The context must be a TreeTypeAdapter.b, or this cast throws.
        return ((TreeTypeAdapter.b) context).a(converter.convert(object));

    }
}
