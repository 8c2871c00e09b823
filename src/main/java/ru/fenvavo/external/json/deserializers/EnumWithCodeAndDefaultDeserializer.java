/*
 * Maps a serialized string code to a constant of one enum class, fixed at construction, by passing
 * both to DialogUtils.findExEnumByCode.
 */
package ru.fenvavo.external.json.deserializers;

import ixrarex.payment.DialogUtils;
import ixrarex.payment.BridgeException;
import ixrarex.payment.Configurable;
import ixrarex.payment.DeserializationContext;
import ixrarex.payment.JsonDeserializer2;
import ixrarex.payment.Serialized;

import java.lang.reflect.Type;

public class EnumWithCodeAndDefaultDeserializer<T extends Enum<T> & Configurable<String, T>> implements JsonDeserializer2 {

    /**
     * The enum searched on every call, so one instance serves one enum type, whose constants
     * implement Configurable<String, T> as the type bound requires.
     */
    public final Class<T> enumClass;

    public EnumWithCodeAndDefaultDeserializer(Class<T> enumClass) {
        this.enumClass=enumClass;
    }

    @Override
    public Object deserialize(Serialized element, Type type, DeserializationContext context) throws BridgeException {
        return parseEnum(element);
    }

    public Enum parseEnum(Serialized element) throws BridgeException {
        // The lookup rules for unknown codes belong to DialogUtils.findExEnumByCode.
        return DialogUtils.findExEnumByCode(element.getAsString(),enumClass);
    }
}
