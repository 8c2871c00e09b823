package ixrarex.payment;

import java.util.Locale;

/**
 * Accepts the operations whose name (the cardholder's, as the server lists it and as the external
 * operations filter's cardholderName searches it) contains the given text, ignoring case. An empty
 * or null text accepts every operation; an operation without a name matches only that.
 */
public class NamePredicate implements ValuePredicate<DeviceState> {
    public final String name;

    public NamePredicate(String name) {
        this.name = name;
    }

    @Override
    public boolean test(DeviceState value) {
        if (name == null || name.isEmpty()) {
            return true;
        }
        return value.cardHolderName != null
                && value.cardHolderName.toLowerCase(Locale.getDefault()).contains(name.toLowerCase(Locale.getDefault()));
    }
}
