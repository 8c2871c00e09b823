/*
 * Maps a Class key to the JSON deserializer used for that type: mostly shared singletons, a new
 * BooleanDeserializer for each Boolean lookup, and null for any type not listed. The key must be a
 * Class, or map throws ClassCastException.
 */
package ixrarex.payment;

import ru.fenvavo.external.json.deserializers.BooleanDeserializer;

public final class MapperFactory2 implements Mapper {

    public final DeserializerFactory mappers;

    public MapperFactory2(DeserializerFactory mappers) {
        this.mappers = mappers;
    }


    @Override
    public Object map(Object key) {
        return getJsonSettingsReader((Class) key);
    }

    private Object getJsonSettingsReader(Class type) {
        // Each test uses equals on Class, so only the exact type matches; a subclass of a listed
        // type falls through to null.
        if (type.equals(ReaderModel2.class)) {
            return JsonValueDeserializer.INSTANCE;
        } else if (type.equals(Boolean.class)) {
            return new BooleanDeserializer();
        } else if (type.equals(CardEntryMode3.class)) {
            return CardEntryModeDeserializer.INSTANCE;
        } else if (type.equals(ReadMethod.class)) {
            return AuthTypeDeserializer.INSTANCE;
        } else if (type.equals(PinMode.class)) {
            return ReaderTypeDeserializer.INSTANCE;
        } else if (type.equals(Side.class)) {
            return SideDeserializer.INSTANCE;
        } else if (type.equals(SlipPrintMode.class)) {
            return SlipPrintModeDeserializer.INSTANCE;
        } else if (type.equals(AmountInputMode.class)) {
            return PaymentModeDeserializer.instance;
        } else if (type.equals(ReceiptType.class)) {
            return ReceiptTypeDeserializer.INSTANCE;
        } else if (type.equals(MasterKeyForm.class)) {
            return KeyFormDeserializer.INSTANCE;
        } else if (type.equals(LoginType2.class)) {
            return LoginTypeDeserializer.INSTANCE;
        } else {
            return null;
        }
    }
}
