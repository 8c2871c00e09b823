/*
 * Registers one EnumWithCodeAndDefaultDeserializer with the JSON builder for each of four types,
 * PaymentMethod, FontStyle, PaymentField and Language; adding a type to the array is enough to
 * have it registered the same way.
 */
package ixrarex.payment;

import ru.fenvavo.basempos.parsers.deserealizers.EnumWithCodeAndDefaultDeserializer;

public class EnumDeserializerRegistry extends JsonSettingsReader {

    @Override
    public void configureBuilder(JsonBuilder builder) {
        Class[] types = new Class[] {
                PaymentMethod.class,
                FontStyle.class,
                PaymentField.class,
                Language.class,
        };
        for (Class paymentMethod : types) {
            builder.registerTypeAdapter(paymentMethod, new EnumWithCodeAndDefaultDeserializer<>(paymentMethod));
        }
    }
}
