package ixrarex.payment;

import java.lang.reflect.Type;

/**
 * Десериализатор режима ввода суммы.
 */
public final class PaymentModeDeserializer implements JsonDeserializer2 {

    /**
     * Stateless, so this one shared instance can serve every call.
     */
    public static final PaymentModeDeserializer instance = new PaymentModeDeserializer();

    /**
     * {@inheritDoc}
     * Если значение отсутствует или не распознано, то возвращается {@link AmountInputMode#DEFAULT}.
     */
    @Override
    public final Object deserialize(Serialized serialized, Type typeOfT, DeserializationContext context) {
        // A null value, or text matching none of the checked modes, yields DEFAULT.
        AmountInputMode paymentMode = AmountInputMode.DEFAULT;
        if (serialized != null) {
            String stringValue = serialized.getAsString();

            // Сравниваются только первые два режима
            AmountInputMode[] modes = AmountInputMode.values();
            // Only the first two constants of AmountInputMode are compared, ignoring case; later
            // constants are never returned.
            for (int i = 0; i < 2; i++) {
                AmountInputMode mode = modes[i];
                if (mode.value.equalsIgnoreCase(stringValue)) {
                    return mode;
                }
            }
        }
        return paymentMode;
    }
}
