/*
 * Serializes a PaymentType2 as the string "false" or "true", chosen by the constant's ordinal, or
 * as JSON null.
 */
package ru.fenvavo.mpos.service.network.json;

import app.ixrarex.payment.NullElement;
import ixrarex.payment.PaymentType2;
import ixrarex.payment.SerializeContext;
import ixrarex.payment.Serialized;
import ixrarex.payment.ValueSerializer;

import java.lang.reflect.Type;

//
// Сериализация поля PaymentType2.
//
public class PaymentTypeJsonSerializer implements ValueSerializer {
    @Override
    public Serialized serialize(Object object, Type type, SerializeContext context) {
        return serializePaymentType(((PaymentType2) object), context);
    }

    public Serialized serializePaymentType(PaymentType2 object, SerializeContext context) {
        String value;

        // Output depends on declaration order: ordinal 1 gives "false", ordinal 2 gives "true",
        // and ordinal 0 or any later constant gives JSON null. Reordering the constants therefore
        // changes what is sent, and the values are strings rather than JSON booleans.
        switch (object.ordinal()) {
            case 1:
                value="false";
                break;
            case 2:
                value="true";
                break;
            default:
                return NullElement.INSTANCE;
        }
        return context.serialize(value);
    }
}
