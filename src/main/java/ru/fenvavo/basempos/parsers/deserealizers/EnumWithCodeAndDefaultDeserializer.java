/*
 * Looks up a constant of the enum class given at construction from the serialized value read as a
 * string, through DialogUtils.findEnumByCodeOrDefault.
 */
package ru.fenvavo.basempos.parsers.deserealizers;

import ixrarex.payment.DialogUtils;
import ixrarex.payment.BridgeException;
import ixrarex.payment.Copyable;
import ixrarex.payment.Defaultable;
import ixrarex.payment.DeserializationContext;
import ixrarex.payment.JsonDeserializer2;
import ixrarex.payment.Serialized;

import java.lang.reflect.Type;

public class EnumWithCodeAndDefaultDeserializer<T extends Enum<T> & Defaultable<String> & Copyable<T>>
        implements JsonDeserializer2 {

    public final Class<T> enumClass;

    public EnumWithCodeAndDefaultDeserializer(Class<T> output) {
        this.enumClass = output;
    }

    @Override
    public Object deserialize(Serialized input, Type outputType, DeserializationContext context)
            throws BridgeException {
        // The requested outputType and the context are not used, so the result always comes from
        // enumClass whatever type the caller asks for.
        return readEnum(input);
    }

    public Enum readEnum(Serialized input) throws BridgeException {
        return DialogUtils.findEnumByCodeOrDefault(input.getAsString(), enumClass);
    }
}
