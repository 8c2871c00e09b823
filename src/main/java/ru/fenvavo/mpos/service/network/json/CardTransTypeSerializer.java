/*
 * Serializes an EntryMode by first mapping it through CardTransConverter, then letting the context
 * encode the converted value.
 */
package ru.fenvavo.mpos.service.network.json;

import ixrarex.payment.EntryMode;
import app.ixrarex.payment.CardTransConverter;
import app.ixrarex.payment.NullElement;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.ValueSerializer;

import java.lang.reflect.Type;

//
// Сериализация поля CardTransType.
//
public class CardTransTypeSerializer implements ValueSerializer {

    /**
     * Created once per serializer and reused for every call, so all conversions go through this
     * one converter.
     */
    public final CardTransConverter converter = new CardTransConverter();

    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeCardTrans((EntryMode) object, context);
    }

    public Serialized serializeCardTrans(EntryMode object, SerializeContext context) {
        // Null short-circuits to JSON null, so the converter only sees non-null entry modes.
        if(object==null) return NullElement.INSTANCE;
        return context.serialize(converter.convert(object));

    }
}
