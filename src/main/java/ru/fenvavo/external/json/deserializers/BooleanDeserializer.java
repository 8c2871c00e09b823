/*
 * Reads a serialized value as a Boolean from either its numeric or its word form.
 */
package ru.fenvavo.external.json.deserializers;

import ixrarex.payment.DeserializationContext;
import ixrarex.payment.JsonDeserializer2;
import ixrarex.payment.Serialized;
import ixrarex.payment.BridgeException;

import java.lang.reflect.Type;

public class BooleanDeserializer implements JsonDeserializer2 {

    @Override
    public Object deserialize(Serialized element, Type type, DeserializationContext context) throws BridgeException {
        return parseBoolean(element);
    }

    public Boolean parseBoolean(Serialized element) throws BridgeException {
        // True only for the exact strings "1" or "true"; "TRUE", "0", "yes" and a null element all
        // give false, never null.
        return element!=null && (element.getAsString().equals("1") || element.getAsString().equals("true"));
    }
}
