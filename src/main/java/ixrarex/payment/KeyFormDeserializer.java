/*
 * Turns a JSON string into a MasterKeyForm by comparing it with each constant's value in
 * declaration order; the shared INSTANCE holds no state.
 */
package ixrarex.payment;

import java.lang.reflect.Type;

public final class KeyFormDeserializer implements JsonDeserializer2 {
    public static final KeyFormDeserializer INSTANCE = new KeyFormDeserializer();

    @Override
    public final Object deserialize(Serialized json,
                                    Type type,
                                    DeserializationContext context) {
        MasterKeyForm keyForm;
        String value = json.getAsString();
        // A null string gives null, while a string matching no constant gives UNKNOWN, so missing
        // and unrecognised values come back differently.
        if (value == null)
            return null;
        MasterKeyForm[] values = MasterKeyForm.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i < length) {
                MasterKeyForm keyForm2 = values[i];
                if (keyForm2.value.equals(value)) {
                    keyForm = keyForm2;
                    break;
                } else
                    i++;
            } else {
                keyForm = MasterKeyForm.UNKNOWN;
                break;
            }
        }
        return keyForm;
    }
}
