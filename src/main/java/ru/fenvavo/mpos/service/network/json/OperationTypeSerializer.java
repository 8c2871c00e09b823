/*
 * Serializes a TransactionType5 as its label field through the context, writing JSON null when the
 * operation type is absent.
 */
package ru.fenvavo.mpos.service.network.json;

import app.ixrarex.payment.NullElement;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.TransactionType5;
import ixrarex.payment.ValueSerializer;

import java.lang.reflect.Type;

//
// Сериализация поля TransactionType5.
//
public class OperationTypeSerializer implements ValueSerializer {
    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializeOperationType((TransactionType5)object, context);
    }

    public Serialized serializeOperationType(TransactionType5 object, SerializeContext context) {
        if(object==null) return NullElement.INSTANCE;
        // Only the label field reaches the output, so changing a label changes the serialized
        // form.
        return context.serialize(object.label);

    }
}
