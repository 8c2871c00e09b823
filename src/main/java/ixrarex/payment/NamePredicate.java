package ixrarex.payment;

import java.util.Locale;

/**
 * Accepts the operations whose name contains the given text, ignoring case. An empty or null text
 * accepts every operation; an operation without a name matches only that.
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
        return value.name != null
                && value.name.toLowerCase(Locale.getDefault()).contains(name.toLowerCase(Locale.getDefault()));
    }
}
